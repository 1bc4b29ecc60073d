/*
 * A peek cursor over a byte array. Each peek moves peekPosition forward and copies the bytes it
 * passed, and it fails before changing anything when the data would run out.
 */
package extractor;

import java.io.EOFException;

/**
 * Reads a byte array. The read position stays at 0, and peekPosition counts from it.
 */
public final class ExtractorInput {
    public final byte[] data;
    public int peekPosition;

    public ExtractorInput(byte[] data) {
        this.data = data;
    }

    public void peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
        // advancePeek runs first, so a peek that runs out throws before any copy and leaves target
        // untouched. For example, over 10 bytes, peeks of 4 and 4 copy bytes 0 to 4 and 4 to 8,
        // and a third peek of 4 throws because 8 + 4 > 10.
        advancePeek(length, allowEndOfInput);
        System.arraycopy(data, peekPosition - length, target, offset, length);
    }

    // Where the data ends first, EOFException is thrown undeclared and the peek position stays.
    public void advancePeek(int length, boolean allowEndOfInput) {
        if (peekPosition + length > data.length) {
            throw app.media.DelegatingCallback.sneakyThrow(new EOFException());
        }
        peekPosition += length;
    }
}
