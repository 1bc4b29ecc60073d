/*
 * Receives a cancellation along with an untyped result.
 */
package tasks;

public interface ResultListener {
    void onCancel(Object result);
}
