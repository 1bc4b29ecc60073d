/*
 * Keeps both the handler and the listener as Object. FrameRenderedRunnable casts t to
 * VideoListener, so a t of any other type fails there with ClassCastException.
 */
package io.sentry;

/**
 * Provides streams and dispatches video events: s is the Handler (or null) and t the
 * video.VideoListener.
 */
public final class k1_2 implements upstream.StreamProvider {
    public final Object s;
    public final Object t;

    public k1_2(Object s, Object t) {
        this.s = s;
        this.t = t;
    }
}
