/*
 * Holds one u0_2 reference, given at construction and never reassigned.
 */
package io.sentry.android.core;

public final class C_2 {
    public final io.sentry.u0_2 logger;

    public C_2(io.sentry.u0_2 logger) {
        this.logger = logger;
    }
}
