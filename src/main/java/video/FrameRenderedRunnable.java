/*
 * A Runnable that reports the first rendered frame, with its surface and render time, to the
 * listener held by a k1_2.
 */
package video;

import android.view.Surface;

/**
 * Tells the dispatcher's VideoListener that the first frame was rendered.
 */
public final class FrameRenderedRunnable implements Runnable {
    public final io.sentry.k1_2 dispatcher;
    public final Surface surface;
    public final long renderTimeMs;
    public final int kind;

    public FrameRenderedRunnable(io.sentry.k1_2 dispatcher, Surface surface, long renderTimeMs, int kind) {
        this.dispatcher = dispatcher;
        this.surface = surface;
        this.renderTimeMs = renderTimeMs;
        this.kind = kind;
    }

    /**
     * run casts dispatcher.t to VideoListener, so a t of another type throws ClassCastException.
     * It calls the listener on whatever thread runs it, and dispatcher.s is not read.
     */
    @Override
    public void run() {
        ((VideoListener) dispatcher.t).onRenderedFirstFrame(surface, renderTimeMs);
    }
}
