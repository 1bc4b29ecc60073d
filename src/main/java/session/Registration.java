/*
 * Holds a registered flag together with the holder and manager it ties; both of those are untyped
 * and fixed at construction.
 */
package session;

/**
 * A listener's registration with the ApiManager. Readers and writers of registered lock on it.
 */
public final class Registration {
    public boolean registered;
    public final Object holder;
    public final Object manager;

    public Registration(Object holder, Object manager) {
        this.holder = holder;
        this.manager = manager;
    }
}
