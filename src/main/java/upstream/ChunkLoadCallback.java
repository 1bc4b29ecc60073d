/*
 * Receives the outcome of a chunk load: canceled, completed, or failed with an error count, where
 * the returned action decides whether to retry.
 */
package upstream;

import java.io.IOException;

public interface ChunkLoadCallback {
    void onChunkCanceled(ChunkLoadable loadable, long elapsedMs, long loadDurationMs, boolean released);
    errors.LoadErrorAction onChunkError(ChunkLoadable loadable, IOException error, int errorCount);
    void onChunkLoadCompleted(ChunkLoadable loadable, long elapsedMs, long loadDurationMs);
}
