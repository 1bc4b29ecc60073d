/*
 * Carries a single int kind, fixed at construction, and nothing else.
 */
package io.sentry;

public final class N1_2 {
    public final int kind;

    public N1_2(int kind) {
        this.kind = kind;
    }
}
