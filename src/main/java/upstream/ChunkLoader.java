/*
 * Reuses Loader.DEFAULT_ACTION, so both hand out the same no-retry instance.
 */
package upstream;

public final class ChunkLoader {
    public static final errors.LoadErrorAction DEFAULT_ERROR_ACTION = loading.Loader.DEFAULT_ACTION;
}
