/*
 * Wraps one Registration, fixed at construction.
 */
package client;

public final class RegistrationClient {
    public final session.Registration registration;

    public RegistrationClient(session.Registration registration) {
        this.registration = registration;
    }
}
