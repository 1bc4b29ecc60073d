/*
 * Receives the outcome of a load: completed, canceled with whether the loader was released, or
 * failed. On failure the returned LoadErrorAction decides whether to retry.
 */
package loading;

import java.io.IOException;

public interface LoadCallback {
    errors.LoadErrorAction onLoadError(Loadable loadable, long elapsedMs, long loadDurationMs, IOException error, int errorCount);
    void onLoadCanceled(Loadable loadable, long elapsedMs, long loadDurationMs, boolean released);
    void onLoadCompleted(Loadable loadable, long elapsedMs, long loadDurationMs);
}
