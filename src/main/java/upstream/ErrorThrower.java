/*
 * Anything that can throw a stored error on request.
 */
package upstream;

public interface ErrorThrower {
    void maybeThrowError();
}
