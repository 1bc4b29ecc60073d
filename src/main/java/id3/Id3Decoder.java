/*
 * Walks the frames of an ID3v2.3 or v2.4 tag held in a byte array and adds each one to a Metadata
 * list as an Id3Frame, which decodes text frames itself. It stops at the end of size, at padding,
 * or where a frame header no longer fits.
 */
package id3;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Decodes an ID3v2.3 or v2.4 tag into its frames. Nothing tells which frames a predicate selects,
 * so every frame is decoded. Extended headers and unsynchronisation are not read.
 */
public final class Id3Decoder {
    public final io.sentry.N1_2 framePredicate;

    public Id3Decoder(io.sentry.N1_2 framePredicate) {
        this.framePredicate = framePredicate;
    }

    // data[0..size) is the whole tag, its 10-byte header included. Other versions give null.
    public common.Metadata decode(int size, byte[] data) {
        // Byte 3 of the header is the major version. The three identifier bytes before it are not
        // read, so data must already be known to hold a tag.
        int version = data[3];
        if (version != 3 && version != 4) {
            return null;
        }
        List<Id3Frame> frames = new ArrayList<>();
        int position = 10;
        // A frame header is 10 bytes: id, size (synchsafe in v2.4) and two flag bytes. A zero
        // byte where an id would start is padding.
        while (position + 10 <= size && data[position] != 0) {
            // ISO-8859-1 maps each byte to one char, so the id is exactly four characters.
            String id = new String(data, position, 4, StandardCharsets.ISO_8859_1);
            int frameSize = 0;
            for (int i = 4; i < 8; i++) {
                // v2.4 takes 7 bits from each size byte and v2.3 takes all 8, so the bytes 0, 0,
                // 1, 0 give 128 in v2.4 but 256 in v2.3.
                frameSize = version == 4 ? frameSize << 7 | data[position + i] & 127 : frameSize << 8 | data[position + i] & 255;
            }
            // end is clamped to size, so a frame that claims more than remains keeps only the
            // bytes up to size, and the loop then ends.
            int end = Math.min(position + 10 + frameSize, size);
            frames.add(new Id3Frame(id, Arrays.copyOfRange(data, position + 10, end)));
            position = end;
        }
        return new common.Metadata(frames);
    }
}
