/*
 * A cursor over a fixed byte array: setPosition and skipBytes move it, and each read takes the
 * next bytes, most significant first.
 */
package buffer;

/**
 * Reads big-endian values from data, starting at the position.
 */
public final class ParsableBuffer {
    public final byte[] data;
    public int position;

    public ParsableBuffer(int length) {
        this.data = new byte[length];
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void skipBytes(int count) {
        // skipBytes is not checked against the length, so an overrun first shows on the next read.
        position += count;
    }

    public int readUnsignedInt24() {
        // Java evaluates the operands from left to right, so the bytes 1, 2, 3 give 0x010203 =
        // 66051.
        return (read() << 16) | (read() << 8) | read();
    }

    // Four bytes of seven bits each.
    public int readSynchSafeInt() {
        // For example, the bytes 0, 0, 1, 72 give (1 << 7) | 72 = 200.
        return (read() << 21) | (read() << 14) | (read() << 7) | read();
    }

    private int read() {
        // The & 255 turns a signed byte into 0 to 255, and a read past the end throws
        // ArrayIndexOutOfBoundsException.
        return data[position++] & 255;
    }
}
