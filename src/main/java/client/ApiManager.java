/*
 * Keeps listeners in a HashMap with no lock, and release drops the entry for a key.
 */
package client;

import java.util.HashMap;
import java.util.Map;

public final class ApiManager {
    // The registered listeners by their ListenerKey.
    public final Map listeners = new HashMap();

    public void release(api.ListenerKey key, int methodKey) {
        // ListenerKey does not override equals, so only the same key object matches, and removing
        // an absent key changes nothing.
        listeners.remove(key);
    }
}
