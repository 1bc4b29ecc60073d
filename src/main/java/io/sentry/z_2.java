/*
 * Builds daemon threads for an executor, and leaves every other thread property at Thread's
 * defaults.
 */
package io.sentry;

import java.util.concurrent.ThreadFactory;

/**
 * Makes daemon threads, so that the executor never keeps the process alive.
 */
public final class z_2 implements ThreadFactory {
    public final int kind;

    public z_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        // A daemon thread does not hold the JVM open. Name, priority and group follow what new
        // Thread gives, and only the daemon flag is forced.
        thread.setDaemon(true);
        return thread;
    }
}
