/*
 * Holds the audio event dispatcher it is built with, fixed at construction.
 */
package renderer;

public final class AudioRenderer {
    public final audio.AudioEventDispatcher eventDispatcher;

    public AudioRenderer(audio.AudioEventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
