/*
 * Loader contract that DelegatingCallback combines across an array.
 */
package app.media;

public interface SequenceableLoader {
    boolean continueLoading(long positionUs);
    long getBufferedPositionUs();
    boolean isLoading();
    long getNextLoadPositionUs();
    void reevaluateBuffer(long positionUs);
}
