/*
 * A buffer that a read fills with sample bytes and a timestamp, plus flag bits that add up through
 * addFlag.
 */
package decoder;

import java.nio.ByteBuffer;

/**
 * A buffer that a sample is read into. data is null until a read needs it.
 */
public final class InputBuffer {
    public ByteBuffer data;
    public long timeUs;
    public int flags;

    public void addFlag(int flag) {
        // Bits are ORed in, so adding a flag never clears one that is already set.
        flags |= flag;
    }

    // Leaves room for length more bytes after the position, keeping what data holds.
    public void ensureCapacity(int length) {
        if (data == null) {
            data = ByteBuffer.allocate(length);
        } else if (data.capacity() - data.position() < length) {
            // For example, capacity 8, position 6 and length 4 give a new buffer of 10. The flip
            // makes the 6 old bytes readable, and put copies them, leaving the position at 6.
            ByteBuffer grown = ByteBuffer.allocate(data.position() + length);
            data.flip();
            data = grown.put(data);
        }
    }
}
