/*
 * A mutable box around one key, so every code path that shares the holder sees a clear at once.
 */
package api;

public final class ListenerHolder {
    // The listener's ListenerKey, or null once cleared.
    public Object key;
}
