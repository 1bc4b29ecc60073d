/*
 * A class with no state and a shared static instance, s.
 */
package io.sentry;

public final class u0_2 {
    public static final u0_2 s = new u0_2();
}
