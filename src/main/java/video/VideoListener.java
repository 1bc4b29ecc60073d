/*
 * Receives the surface and render time of the first rendered frame.
 */
package video;

import android.view.Surface;

public interface VideoListener {
    void onRenderedFirstFrame(Surface surface, long renderTimeMs);
}
