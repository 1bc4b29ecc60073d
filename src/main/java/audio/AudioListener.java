/*
 * Receives audio sink errors, as AudioErrorRunnable.run passes the exception it holds.
 */
package audio;

public interface AudioListener {
    void onAudioSinkError(Exception error);
}
