/*
 * Keeps its own Loader and a pending StreamException, which is null while none is held.
 */
package sources;

import app.media.StreamException;

public final class StreamSource {
    public final loading.Loader loader = new loading.Loader();
    public StreamException pendingError;
}
