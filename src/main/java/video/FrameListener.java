/*
 * Two callbacks, one to render a frame and one for when it is prepared.
 */
package video;

public interface FrameListener {
    void renderFrame();
    void onPrepared();
}
