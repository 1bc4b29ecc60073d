/*
 * Pairs a listener with a Handler; AudioErrorRunnable reaches the listener through this pair.
 */
package audio;

import android.os.Handler;

public final class AudioEventDispatcher {
    public final Handler handler;
    public final AudioListener listener;

    public AudioEventDispatcher(Handler handler, AudioListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
