/*
 * Robolectric tests for playback pieces: insertion into a ShuffledOrder, the single-window,
 * single-period SinglePeriodTimeline and its projected default position, the one-sample stream
 * that a SingleSampleSource serves through StreamWrapper, error surfacing from StreamSource, and
 * DelegatingCallback around a list of cues. Each test builds its object directly and checks the
 * codes, flags and positions its calls return.
 */
package app.media;

import static org.junit.Assert.*;

import common.Format;
import decoder.InputBuffer;
import io.sentry.internal.debugmeta.c_2;
import player.MediaItem;
import player.Period;
import player.Window;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    /**
     * One above Long.MIN_VALUE; passed as an unset time, and expected back where no position can
     * be given.
     */
    private static final long UNSET = -9223372036854775807L;
    private final Format format = new Format("audio/mp4a-latm");

    @Test
    public void cloneAndInsertPlacesNewIndicesAndShiftsOld() {
        // Inserting two at index 1 makes 1 and 2 the new indices and shifts the old 1 and 2 up by
        // two, so [2, 0, 1] keeps its order as [4, 0, 3].
        ShuffledOrder order = new ShuffledOrder(new int[] {2, 0, 1}, new Random(1)).cloneAndInsert(1, 2);
        List<Integer> old = new ArrayList<>();
        for (int value : order.shuffled) {
            if (value != 1 && value != 2) {
                old.add(value);
            }
        }
        assertEquals(List.of(4, 0, 3), old);
        for (int i = 0; i < 5; i++) {
            // inverse maps each index to its place in shuffled, so the two arrays must undo each
            // other.
            assertEquals(i, order.shuffled[order.inverse[i]]);
        }
        Set<Integer> places = new HashSet<>();
        for (int seed = 0; seed < 20; seed++) {
            places.add(new ShuffledOrder(new int[] {0, 1}, new Random(seed)).cloneAndInsert(2, 1).inverse[2]);
        }
        // Over 20 seeds the new index lands at each of the three places, the end included, so its
        // place is drawn from the whole range.
        assertEquals(Set.of(0, 1, 2), places);
    }

    @Test
    public void timelineHasOneWindowAndOnePeriod() {
        SinglePeriodTimeline timeline = new SinglePeriodTimeline(5000000L, true, true, MediaItem.EMPTY);
        Window window = timeline.getWindow(0, new Window(), 0L);
        assertEquals(5000000L, window.durationUs);
        assertSame(MediaItem.EMPTY.liveConfiguration, window.liveConfiguration);
        Period period = timeline.getPeriod(0, new Period(), true);
        assertEquals(5000000L, period.durationUs);
        assertEquals(0, timeline.getIndexOfPeriod(period.uid));
        assertSame(timeline.getUidOfPeriod(0), period.uid);
        assertNull(timeline.getPeriod(0, new Period(), false).uid);
        assertEquals(-1, timeline.getIndexOfPeriod(new Object()));
    }

    @Test
    public void timelineRejectsIndicesOtherThanZero() {
        SinglePeriodTimeline timeline = new SinglePeriodTimeline(1L, false, false, MediaItem.EMPTY);
        assertThrows(IndexOutOfBoundsException.class, () -> timeline.getWindow(1, new Window(), 0L));
        assertThrows(IndexOutOfBoundsException.class, () -> timeline.getPeriod(-1, new Period(), false));
    }

    @Test
    public void dynamicNonLiveTimelineProjectsTheDefaultPosition() {
        // 1000000 plus the 500000 projection gives 1500000, which fits a 2000000 window. It
        // overruns a 1200000 window, and an unset duration cannot bound it, so both of those give
        // UNSET. A live window keeps 1000000 unprojected.
        assertEquals(1500000L, defaultPosition(2000000L, false));
        assertEquals(UNSET, defaultPosition(1200000L, false));
        assertEquals(UNSET, defaultPosition(UNSET, false));
        assertEquals(1000000L, defaultPosition(2000000L, true));
    }

    private static long defaultPosition(long durationUs, boolean isLive) {
        SinglePeriodTimeline timeline = new SinglePeriodTimeline(UNSET, UNSET, durationUs, durationUs, 0L, 1000000L, true, true, isLive, null, MediaItem.EMPTY, null);
        return timeline.getWindow(0, new Window(), 500000L).defaultPositionUs;
    }

    @Test
    public void streamGivesFormatThenSampleThenEndOfStream() {
        events.EventList listeners = new events.EventList();
        List<Integer> told = new ArrayList<>();
        listeners.add((trackType, changed, reason, data, timeUs) -> told.add(trackType));
        SingleSampleSource source = new SingleSampleSource(format, listeners, false);
        StreamWrapper stream = new StreamWrapper(source);
        c_2 holder = new c_2();
        // The first read gives -5 with nothing loaded; without sample data the next read reports
        // -3, and the stream is not ready.
        assertEquals(-5, stream.read(holder, new InputBuffer(), 0));
        assertSame(format, holder.u);
        assertEquals(-3, stream.read(holder, new InputBuffer(), 0));
        assertFalse(stream.isReady());
        source.sampleData = new byte[] {1, 2, 3};
        source.sampleSize = 3;
        source.loadingFinished = true;
        assertTrue(stream.isReady());
        // With flags 2 the format is given again, even though it was already read.
        assertEquals(-5, stream.read(holder, new InputBuffer(), 2));
        InputBuffer buffer = new InputBuffer();
        // Flags 1|4 report -4 yet write no data. Flags 1 write the three bytes, and the next read
        // with 0 writes them again, so the flag-1 read left the sample in place.
        assertEquals(-4, stream.read(holder, buffer, 1 | 4));
        assertNull(buffer.data);
        assertEquals(-4, stream.read(holder, buffer, 1));
        assertEquals(3, buffer.data.position());
        assertEquals(-4, stream.read(holder, buffer, 0));
        assertArrayEquals(new byte[] {1, 2, 3, 1, 2, 3}, buffer.data.array());
        assertEquals(1, buffer.flags);
        // The sample is gone now, so this read only adds 4 to the buffer flags.
        assertEquals(-4, stream.read(holder, buffer, 0));
        assertEquals(1 | 4, buffer.flags);
        // Listeners hear one event, with track type 1, over all these reads.
        assertEquals(List.of(1), told);
    }

    @Test
    public void streamSkipsTheSampleOnce() {
        StreamWrapper stream = new StreamWrapper(new SingleSampleSource(format, new events.EventList(), false));
        assertEquals(0, stream.skip(0L));
        // Position 0 skips nothing; a later position skips the single sample, after which nothing
        // is left to skip.
        assertEquals(1, stream.skip(10L));
        assertEquals(0, stream.skip(10L));
    }

    @Test
    public void streamThrowsTheLoadersErrorUnlessErrorsEndTheStream() {
        SingleSampleSource failing = new SingleSampleSource(format, new events.EventList(), false);
        failing.loader.fatalError = new IOException();
        assertThrows(IOException.class, () -> new StreamWrapper(failing).throwPendingError());
        SingleSampleSource ending = new SingleSampleSource(format, new events.EventList(), true);
        ending.loader.fatalError = new IOException();
        ending.loadingFinished = true;
        StreamWrapper stream = new StreamWrapper(ending);
        // When errors end the stream, the load error is not thrown, and reading gives flags 4
        // alone since no sample was loaded.
        stream.throwPendingError();
        InputBuffer buffer = new InputBuffer();
        assertEquals(-4, stream.read(new c_2(), buffer, 0));
        assertEquals(4, buffer.flags);
    }

    @Test
    public void streamSourceThrowsTheLoadersErrorThenThePendingOne() {
        sources.StreamSource source = new sources.StreamSource();
        DelegatingCallback callback = new DelegatingCallback(source);
        callback.maybeThrowError();
        source.pendingError = new StreamException("pending");
        assertSame(source.pendingError, assertThrows(StreamException.class, callback::maybeThrowError));
        source.loader.fatalError = new IOException();
        // With both errors set, the loader's error comes out, so it is checked before the pending
        // one.
        assertSame(source.loader.fatalError, assertThrows(IOException.class, callback::maybeThrowError));
    }

    @Test
    public void singleEventSubtitle() {
        List cues = List.of("cue");
        DelegatingCallback subtitle = new DelegatingCallback(cues);
        assertSame(cues, subtitle.getSampleList(123L));
        assertEquals(-1, subtitle.skipData(5L));
        assertEquals(1, subtitle.getTrackType());
        assertEquals(0L, subtitle.getAdjustedSeekPositionUs(0));
    }
}
