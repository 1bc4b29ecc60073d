package api;

// Identifies a listener by identity.
public final class ListenerKey {
}
