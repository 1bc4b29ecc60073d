/*
 * Tracks a video renderer's output surface, whether the first frame was rendered, and a running
 * count of dropped frames.
 */
package video;

import android.view.Surface;

public final class VideoRenderer {
    public final io.sentry.k1_2 eventDispatcher;
    public Surface outputSurface;
    public boolean renderedFirstFrame;
    public int droppedFrames;

    public VideoRenderer(io.sentry.k1_2 eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }

    public void updateDroppedFrameCounts(int droppedInputBuffers, int droppedDecoderBuffers) {
        // Both counts go into one running total, so droppedFrames 4 with 2 and 3 becomes 9.
        droppedFrames += droppedInputBuffers + droppedDecoderBuffers;
    }
}
