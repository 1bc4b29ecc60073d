/*
 * Declares task submission, either now or after a delay in milliseconds, each returning a Future
 * to track or cancel the task.
 */
package io.sentry;

import java.util.concurrent.Future;

/**
 * A background executor. f tells whether it is shut down; v shuts it down, waiting up to the
 * timeout.
 */
public interface Q_2 {
    Future submit(Runnable runnable);
    Future H(Runnable runnable, long delayMillis);
    boolean f();
    void v(long timeoutMillis);
}
