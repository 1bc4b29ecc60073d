/*
 * Holds the fatal error of a load so it can be thrown again later; DEFAULT_ACTION is the no-retry
 * action that ChunkLoader also shares.
 */
package loading;

import java.io.IOException;

/**
 * Whoever fails the load sets fatalError; maybeThrowError then throws it.
 */
public final class Loader {
    public static final errors.LoadErrorAction DEFAULT_ACTION = new errors.LoadErrorAction(false);
    public IOException fatalError;

    public void maybeThrowError() {
        // A stored error stays set, so every later call throws the same exception again.
        if (fatalError != null) {
            throw app.media.DelegatingCallback.sneakyThrow(fatalError);
        }
    }
}
