/*
 * Static guards that throw unchecked exceptions when a condition fails, plus an error logger
 * through Android's Log.
 */
package util;

import android.util.Log;

public final class Checks {
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkIndex(int index, int size) {
        // For example, index 5 with size 5 fails with the message "index 5, size 5", and a size of
        // 0 or less makes every index fail.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
    }

    public static void logError(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
