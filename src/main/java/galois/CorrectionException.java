/*
 * The checked failure of ErrorCorrector.decode, with the library exception as its cause.
 */
package galois;

public final class CorrectionException extends Exception {
    public CorrectionException(Throwable cause) {
        super(cause);
    }
}
