/*
 * A Runnable that hands one audio sink error to the listener of the dispatcher.
 */
package renderer;

/**
 * Tells the dispatcher's listener of an audio sink error.
 */
public final class AudioErrorRunnable implements Runnable {
    public final audio.AudioEventDispatcher dispatcher;
    public final Exception error;
    public final int kind;

    public AudioErrorRunnable(audio.AudioEventDispatcher dispatcher, Exception error, int kind) {
        this.dispatcher = dispatcher;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The listener is called directly on the thread running this, and dispatcher.handler is
        // not consulted, so which thread delivers depends on where this is run.
        dispatcher.listener.onAudioSinkError(error);
    }
}
