/*
 * Robolectric tests for DelegatingCallback built from an int kind, a SequenceableLoader array or a
 * fetcher: which helper each kind makes, how the composite of loaders pushes them and reports
 * positions, ID3 tag parsing, codeword error correction, load-error handling and parser creation.
 * Part is a scripted loader whose counters show which loaders were pushed or re-evaluated. parse
 * returns the entries that a kind-18 callback reads from a tag.
 */
package app.media;

import static org.junit.Assert.*;

import android.net.Uri;
import android.util.SparseArray;

import extractor.ExtractorInput;
import id3.Id3Frame;
import io.sentry.N1_2;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadingTest {
    // Loads one step a call until stallAt; Long.MIN_VALUE as its position means finished.
    static final class Part implements SequenceableLoader {
        long buffered;
        final long stallAt;
        int calls;
        boolean loading;
        long reevaluatedAt;

        Part(long buffered, long stallAt) {
            this.buffered = buffered;
            this.stallAt = stallAt;
        }

        public boolean continueLoading(long positionUs) {
            calls++;
            if (buffered >= stallAt) {
                return false;
            }
            buffered++;
            return true;
        }

        public long getBufferedPositionUs() {
            return buffered;
        }

        public boolean isLoading() {
            return loading;
        }

        public long getNextLoadPositionUs() {
            // Keeps next-load ten ahead of buffered so the tests can tell the two positions apart;
            // the finished marker passes through unchanged.
            return buffered == Long.MIN_VALUE ? Long.MIN_VALUE : buffered + 10;
        }

        public void reevaluateBuffer(long positionUs) {
            reevaluatedAt = positionUs;
        }
    }

    @Test
    public void kindsBuildTheirHelpers() {
        Object[][] kinds = {{7, pool.ObjectPool.class}, {14, xml.ParserFactory.class}, {15, events.EventList.class},
            {16, CopyOnWriteArrayList.class}, {18, buffer.ParsableBuffer.class}, {22, AtomicInteger.class},
            {24, correction.ErrorCorrector.class}, {27, ScheduledExecutorService.class},
            {28, io.sentry.android.core.C_2.class}, {29, io.sentry.util.c_2.class}, {3, SparseArray.class}};
        for (Object[] kind : kinds) {
            // The kind is the failure message, naming the entry that built the wrong target.
            assertTrue(kind[0].toString(), ((Class) kind[1]).isInstance(new DelegatingCallback((int) kind[0]).target));
        }
    }

    @Test
    public void continueLoadingPushesOnlyTheLowestOrLaggingLoaders() {
        // Next-load positions run 10 ahead of buffered ones: 15, 16 and 18.
        Part lowest = new Part(5, 7);
        Part lagging = new Part(6, 6);
        Part ahead = new Part(8, 20);
        // With position 16, lowest at 15 is the minimum and is pushed to 6 and then 7, its stall
        // point. lagging becomes a minimum at 16 once lowest reaches it and is called, but it
        // cannot advance. ahead's 18 is never the minimum, nor at or below 16, so it is never
        // called. The true result goes with the progress lowest made.
        assertTrue(new DelegatingCallback(new SequenceableLoader[] {lowest, lagging, ahead}).continueLoading(16));
        assertEquals(7, lowest.buffered);
        assertTrue(lagging.calls > 0);
        assertEquals(0, ahead.calls);
    }

    @Test
    public void compositePositionsAreTheMinimumOfUnfinishedLoaders() {
        Part done = new Part(Long.MIN_VALUE, 0);
        Part later = new Part(7, 7);
        DelegatingCallback loader = new DelegatingCallback(new SequenceableLoader[] {done, later, new Part(4, 4)});
        // Done's Long.MIN_VALUE is left out, so both positions come from the Part at 4: buffered
        // 4, and next 4 + 10 = 14.
        assertEquals(4, loader.getBufferedPositionUs());
        assertEquals(14, loader.getNextLoadPositionUs());
        assertFalse(loader.isLoading());
        later.loading = true;
        assertTrue(loader.isLoading());
        // Re-evaluation reaches every loader, the finished one included.
        loader.reevaluateBuffer(9);
        assertEquals(9, done.reevaluatedAt);
    }

    @Test
    public void finishedLoadersAreNotPushed() {
        Part done = new Part(Long.MIN_VALUE, 0);
        DelegatingCallback loader = new DelegatingCallback(new SequenceableLoader[] {done});
        // With every loader finished nothing is pushed, and both positions stay at the finished
        // marker.
        assertFalse(loader.continueLoading(0));
        assertEquals(0, done.calls);
        assertEquals(Long.MIN_VALUE, loader.getBufferedPositionUs());
        assertEquals(Long.MIN_VALUE, loader.getNextLoadPositionUs());
    }

    @Test
    public void parseId3TagDecodesTheFirstTagAndSkipsTheRest() {
        // A frame over 127 bytes tells a synchsafe size from a plain one.
        byte[] first = Example.id3Tag(4, Example.textFrame("TPE1", "Band".repeat(40)), Example.textFrame("TIT2", "Song"));
        byte[] second = Example.id3Tag(4, Example.textFrame("TALB", "Other"));
        // copyOf leaves three zero bytes after the second tag; the expected peekPosition shows the
        // parser passed over that tag without decoding it and stopped where the zeros begin.
        byte[] tags = Arrays.copyOf(first, first.length + second.length + 3);
        System.arraycopy(second, 0, tags, first.length, second.length);
        ExtractorInput input = new ExtractorInput(tags);
        List entries = parse(input);
        assertEquals(2, entries.size());
        assertEquals("Band".repeat(40), ((Id3Frame) entries.get(0)).value);
        assertEquals("TIT2", ((Id3Frame) entries.get(1)).id);
        assertEquals(first.length + second.length, input.peekPosition);
    }

    @Test
    public void id3FramesDecodeByVersionAndEncoding() {
        // v2.3: plain frame sizes, a UTF-16 text with a trailing NUL, a binary frame, padding.
        byte[] text = {'T', 'I', 'T', '2', 0, 0, 0, 9, 0, 0, 1, -2, -1, 0, 'H', 0, 'i', 0, 0};
        byte[] binary = {'P', 'R', 'I', 'V', 0, 0, 0, 2, 0, 0, 7, 8};
        // The four zero bytes after the binary frame end frame reading, so only two entries come
        // back.
        List entries = parse(new ExtractorInput(Example.id3Tag(3, text, binary, new byte[4])));
        assertEquals(2, entries.size());
        assertEquals("Hi", ((Id3Frame) entries.get(0)).value);
        assertArrayEquals(new byte[] {7, 8}, (byte[]) ((Id3Frame) entries.get(1)).value);
        // A version-2 tag gives null rather than entries, even with the same frame bytes.
        assertNull(new DelegatingCallback(18).parseId3Tag(new ExtractorInput(Example.id3Tag(2, text)), new N1_2(0)));
    }

    @Test
    public void parseId3TagGivesNullWithoutATag() {
        ExtractorInput input = new ExtractorInput("no tag in this input".getBytes());
        assertNull(new DelegatingCallback(18).parseId3Tag(input, new N1_2(0)));
        // Peek position stays at 0, so a failed lookup leaves the input where it began.
        assertEquals(0, input.peekPosition);
    }

    private static List parse(ExtractorInput input) {
        return new DelegatingCallback(18).parseId3Tag(input, new N1_2(0)).entries;
    }

    @Test
    public void decodeInPlaceCorrectsAllEvenOrOddCodewords() throws Exception {
        byte[] all = Example.codewords(new int[] {1, 2, 3, 4, 5, 6}, 6);
        all[1] ^= 5;
        DelegatingCallback corrector = new DelegatingCallback(24);
        // The last argument 0 corrects the whole run of six data and six check codewords, undoing
        // the flipped bits in all[1].
        corrector.decodeInPlace(all, 0, 6, 6, 0);
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5, 6}, Arrays.copyOf(all, 6));
        // Two blocks of five data and two check codewords, interleaved after one spare byte.
        byte[] even = Example.codewords(new int[] {10, 11, 12, 13, 14}, 2);
        byte[] odd = Example.codewords(new int[] {20, 21, 22, 23, 24}, 2);
        byte[] bytes = new byte[15];
        for (int i = 0; i < 7; i++) {
            bytes[1 + 2 * i] = even[i];
            bytes[2 + 2 * i] = odd[i];
        }
        byte[] expected = bytes.clone();
        bytes[5] ^= 3;
        bytes[8] ^= 3;
        // Mode 1 fixes only the block at even offsets from byte 1: bytes[5], at offset 4, is
        // restored, while bytes[8], at offset 7, keeps its flipped bits until mode 2 handles the
        // odd block.
        corrector.decodeInPlace(bytes, 1, 10, 4, 1);
        assertEquals(expected[5], bytes[5]);
        assertEquals(expected[8] ^ 3, bytes[8]);
        corrector.decodeInPlace(bytes, 1, 10, 4, 2);
        assertArrayEquals(expected, bytes);
    }

    @Test
    public void tooManyCorruptedCodewordsGiveChecksumFailure() {
        byte[] block = Example.codewords(new int[] {1, 2, 3, 4, 5}, 2);
        block[0] ^= 1;
        block[2] ^= 2;
        // Two check codewords can correct only one bad codeword, and two are flipped here.
        assertThrows(barcode.ChecksumFailure.class, () -> new DelegatingCallback(24).decodeInPlace(block, 0, 5, 2, 0));
    }

    @Test
    public void loadErrorsGiveTheDefaultAction() {
        manifest.ManifestFetcher manifests = new manifest.ManifestFetcher();
        manifests.listener = new Object();
        // Manifest errors with a listener set give an action that does not retry; chunk errors
        // give the default action.
        assertFalse(new DelegatingCallback(manifests).onLoadError(null, 0L, 0L, new IOException(), 1).retry);
        chunk.ChunkFetcher chunks = new chunk.ChunkFetcher();
        chunks.listener = new Object();
        assertSame(loading.Loader.DEFAULT_ACTION, new DelegatingCallback(chunks).onChunkError(null, new IOException(), 1));
    }

    @Test
    public void loadErrorChecksTheListenerOnlyWhileNotReleased() {
        manifest.ManifestFetcher manifests = new manifest.ManifestFetcher();
        DelegatingCallback callback = new DelegatingCallback(manifests);
        // The listener is null, so the NullPointerException shows the call reaches it while not
        // released; once released, the default action comes back without touching it.
        assertThrows(NullPointerException.class, () -> callback.onLoadError(null, 0L, 0L, new IOException(), 1));
        manifests.released = true;
        assertSame(loading.Loader.DEFAULT_ACTION, callback.onLoadError(null, 0L, 0L, new IOException(), 1));
    }

    @Test
    public void fetchUriMakesAParserAndWrapsFactoryFailures() {
        DelegatingCallback parser = new DelegatingCallback(14);
        // The method ends in throw null once the parser is made.
        assertThrows(NullPointerException.class, () -> parser.fetchUri(Uri.EMPTY, null));
        ((xml.ParserFactory) parser.target).factory.setValidating(true);
        common.MalformedInputException failure = assertThrows(common.MalformedInputException.class, () -> parser.fetchUri(Uri.EMPTY, null));
        assertTrue(failure.getCause() instanceof xml.ParserException);
    }
}
