/*
 * Tells the handling of a load error whether to retry; Loader.DEFAULT_ACTION holds one with retry
 * set to false.
 */
package errors;

public final class LoadErrorAction {
    public final boolean retry;

    public LoadErrorAction(boolean retry) {
        this.retry = retry;
    }
}
