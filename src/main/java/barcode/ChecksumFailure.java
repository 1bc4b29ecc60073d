/*
 * A checked exception with one shared instance, so its stack trace is the one captured when the
 * class was loaded.
 */
package barcode;

public final class ChecksumFailure extends Exception {
    private static final ChecksumFailure INSTANCE = new ChecksumFailure();

    public static ChecksumFailure getInstance() {
        return INSTANCE;
    }
}
