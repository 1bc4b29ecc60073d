/*
 * Runs four jobs in turn and prints what each gives: an insert into a shuffled order, the
 * durations of a one-period timeline, the repair of a corrupted Reed-Solomon block, and the text
 * frames of an ID3 tag. The helpers build those inputs by hand, so each printed value can be
 * checked against known bytes.
 */
package app.media;

import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Random;

// Calls the jobs that need no Android host on inputs that it builds, and prints what each gives.
public final class Example {
    public static void main(String[] args) throws Exception {
        // The seeded Random makes the shuffle the same from run to run.
        ShuffledOrder order = new ShuffledOrder(new int[] {1, 0}, new Random(7)).cloneAndInsert(1, 2);
        System.out.println("[1, 0] with 2 inserted at 1: " + Arrays.toString(order.shuffled));

        SinglePeriodTimeline timeline = new SinglePeriodTimeline(5000000L, true, false, player.MediaItem.EMPTY);
        System.out.println("window duration " + timeline.getWindow(0, new player.Window(), 0L).durationUs + ", period duration " + timeline.getPeriod(0, new player.Period(), true).durationUs);

        byte[] block = codewords(new int[] {10, 20, 30, 40, 50, 60}, 6);
        // XOR with 9 turns the third data codeword, 30, into 23, which is one error for the check
        // codewords to find.
        block[2] ^= 9;
        System.out.println("corrupted: " + Arrays.toString(Arrays.copyOf(block, 6)));
        // Six check codewords let Reed-Solomon correct up to three wrong codewords, so the single
        // change is within reach.
        new DelegatingCallback(24).decodeInPlace(block, 0, 6, 6, 0);
        System.out.println("corrected: " + Arrays.toString(Arrays.copyOf(block, 6)));

        byte[] tag = id3Tag(4, textFrame("TIT2", "A title"), textFrame("TPE1", "An artist"));
        // Each entry is an Id3Frame; with encoding byte 3 its text is decoded as UTF-8 and printed
        // as its value.
        for (Object frame : new DelegatingCallback(18).parseId3Tag(new extractor.ExtractorInput(tag), new io.sentry.N1_2(0)).entries) {
            System.out.println("ID3 " + ((id3.Id3Frame) frame).id + ": " + ((id3.Id3Frame) frame).value);
        }
    }

    // The data followed by checkCount Reed-Solomon check codewords over the 64-element field.
    static byte[] codewords(int[] data, int checkCount) {
        // Each data value must be below 64 to be a field element, and the encoder writes the check
        // codewords into the trailing checkCount zeros in place.
        int[] all = Arrays.copyOf(data, data.length + checkCount);
        new ReedSolomonEncoder(GenericGF.MAXICODE_FIELD_64).encode(all, checkCount);
        byte[] bytes = new byte[all.length];
        for (int i = 0; i < all.length; i++) {
            // Values below 64 fit in a byte unchanged.
            bytes[i] = (byte) all[i];
        }
        return bytes;
    }

    // An ID3 tag of the version: its header, then the frames.
    static byte[] id3Tag(int version, byte[]... frames) {
        ByteArrayOutputStream tag = new ByteArrayOutputStream();
        // Three identifier bytes, the version, a zero revision and zero flags; with the four size
        // bytes this makes the 10-byte header.
        tag.writeBytes(new byte[] {'I', 'D', '3', (byte) version, 0, 0});
        // The size counts only the frames, not the header: here the frames are 18 and 20 bytes, so
        // it is 38.
        tag.writeBytes(synchSafe(Arrays.stream(frames).mapToInt(frame -> frame.length).sum()));
        Arrays.stream(frames).forEach(tag::writeBytes);
        return tag.toByteArray();
    }

    // A UTF-8 text frame of an ID3v2.4 tag.
    static byte[] textFrame(String id, String text) {
        byte[] value = text.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.writeBytes(id.getBytes(StandardCharsets.ISO_8859_1));
        // The size covers the encoding byte and the text, so "A title", at 7 bytes, gives 8.
        frame.writeBytes(synchSafe(value.length + 1));
        // Two zero flag bytes, then encoding byte 3, which selects UTF-8 in Id3Frame.
        frame.writeBytes(new byte[] {0, 0, 3});
        frame.writeBytes(value);
        return frame.toByteArray();
    }

    static byte[] synchSafe(int n) {
        // Seven bits per byte with the high bit clear: 200 gives 0, 0, 1, 72, and four bytes hold
        // at most 2^28 − 1.
        return new byte[] {(byte) (n >> 21 & 127), (byte) (n >> 14 & 127), (byte) (n >> 7 & 127), (byte) (n & 127)};
    }
}
