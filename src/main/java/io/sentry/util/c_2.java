/*
 * Holds an N1_2 given at construction in a final field.
 */
package io.sentry.util;

public final class c_2 {
    public final io.sentry.N1_2 evaluator;

    public c_2(io.sentry.N1_2 evaluator) {
        this.evaluator = evaluator;
    }
}
