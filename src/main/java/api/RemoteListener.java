/*
 * A callback with one notification, onStart, which takes no arguments.
 */
package api;

public interface RemoteListener {
    void onStart();
}
