/*
 * Holds the current session handle in one mutable public field.
 */
package session;

public final class SessionManager {
    // The current handle, read at call time.
    public SessionHandle handle;
}
