/*
 * Declares what a reader of samples calls: readiness, skipping by a duration, reading into a
 * holder and buffer, and error raising.
 */
package app.media;

/**
 * A stream of samples that a renderer reads.
 */
public interface SampleStream {
    void throwPendingError();
    boolean isReady();
    int skip(long durationUs);
    int read(io.sentry.internal.debugmeta.c_2 formatHolder, decoder.InputBuffer buffer, int flags);
}
