/*
 * Describes a timeline with one window and one period, built from the times and flags given to the
 * constructor. The period's uid is the shared PERIOD_UID object, and period lookups accept only
 * index 0. getWindow can shift the default position by a projection for dynamic windows that are
 * not live.
 */
package app.media;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

public final class SinglePeriodTimeline extends player.Timeline {

    /**
     * Matched with equals, so only this object resolves to period index 0.
     */
    public static final Object PERIOD_UID = new Object();
    public final long defaultPositionUs;
    public final long durationUs;
    public final long elapsedRealtimeEpochMs;
    public final boolean isDynamic;
    public final boolean isLive;
    public final boolean isSeekable;
    public final player.LiveConfiguration liveConfiguration;
    public final player.MediaItem mediaItem;
    public final Object manifest;
    public final long positionInFirstPeriodUs;
    public final long presentationStartMs;
    public final long windowStartUnixMs;

    static {
        player.SettingsBuilder settingsBuilder = new player.SettingsBuilder();
        player.DrmBuilder drmBuilder = new player.DrmBuilder(0);
        List emptyList = Collections.emptyList();
        immutable.ImmutableArrayList emptyImmutableList = immutable.ImmutableArrayList.EMPTY;
        Uri uri = Uri.EMPTY;
        util.Checks.checkState(drmBuilder.licenseUri == null || drmBuilder.scheme != null);
        if (uri != null) {
            player.DrmSettings drmSettings = drmBuilder.scheme != null ? new player.DrmSettings(drmBuilder) : null;
            new player.LocalSettings(uri, null, drmSettings, emptyList, null, emptyImmutableList, null);
        }
        settingsBuilder.build();
    }

    public SinglePeriodTimeline(long durationUs, boolean isSeekable, boolean useLiveConfiguration, player.MediaItem mediaItem) {
        // Presentation and window start are left unset, and durationUs fills both the
        // elapsedRealtimeEpochMs slot and the duration. The default position and position in
        // period are 0, the window is neither dynamic nor live, and the live configuration is
        // taken only when useLiveConfiguration is true.
        this(-9223372036854775807L, -9223372036854775807L, durationUs, durationUs, 0L, 0L, isSeekable, false, false, null, mediaItem, useLiveConfiguration ? mediaItem.liveConfiguration : null);
    }

    public SinglePeriodTimeline(long presentationStartMs, long windowStartUnixMs, long elapsedRealtimeEpochMs, long durationUs, long positionInFirstPeriodUs, long defaultPositionUs, boolean isSeekable, boolean isDynamic, boolean isLive, Object manifest, player.MediaItem mediaItem, player.LiveConfiguration liveConfiguration) {
        this.presentationStartMs = presentationStartMs;
        this.windowStartUnixMs = windowStartUnixMs;
        this.elapsedRealtimeEpochMs = elapsedRealtimeEpochMs;
        this.durationUs = durationUs;
        this.positionInFirstPeriodUs = positionInFirstPeriodUs;
        this.defaultPositionUs = defaultPositionUs;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        this.isLive = isLive;
        this.manifest = manifest;
        // A null mediaItem is rejected here with NullPointerException.
        mediaItem.getClass();
        this.mediaItem = mediaItem;
        this.liveConfiguration = liveConfiguration;
    }

    @Override
    public final int getIndexOfPeriod(Object obj) {
        return PERIOD_UID.equals(obj) ? 0 : -1;
    }

    @Override
    public final player.Period getPeriod(int index, player.Period period, boolean setIds) {
        // Any index other than 0 fails this check.
        util.Checks.checkIndex(index, 1);
        // When setIds is false, the period uid is null.
        Object uid = setIds ? PERIOD_UID : null;
        // The offset is stored negated, so a positionInFirstPeriodUs of 2000 becomes -2000 on the
        // period.
        long positionInWindowUs = -positionInFirstPeriodUs;
        period.getClass();
        ads.AdState adState = ads.AdState.NONE;
        period.set(null, uid, 0, elapsedRealtimeEpochMs, positionInWindowUs, adState, false);
        return period;
    }

    @Override
    public final int getPeriodCount() {
        return 1;
    }

    @Override
    public final Object getUidOfPeriod(int index) {
        util.Checks.checkIndex(index, 1);
        return PERIOD_UID;
    }

    // -9223372036854775807L marks an unset time.
    @Override
    public final player.Window getWindow(int index, player.Window window, long projectionUs) {
        util.Checks.checkIndex(index, 1);
        long position = this.defaultPositionUs;
        // For example, with default 1000, duration 5000 and projection 3000 the position becomes
        // 4000. A projection of 4500 gives 5500, past the duration, so the position is unset. If
        // the duration is unset, any nonzero projection leaves the position unset.
        if (isDynamic && !isLive && projectionUs != 0L) {
            long windowDuration = this.durationUs;
            if (windowDuration != -9223372036854775807L) {
                position += projectionUs;
                if (position > windowDuration) {
                    position = -9223372036854775807L;
                }
            } else {
                position = -9223372036854775807L;
            }
        }
        // The window always covers only period index 0, both first and last.
        window.set(player.Window.SINGLE_WINDOW_UID, mediaItem, manifest, presentationStartMs, windowStartUnixMs, -9223372036854775807L, this.isSeekable, isDynamic, liveConfiguration, position, this.durationUs, 0, 0, positionInFirstPeriodUs);
        return window;
    }

    @Override
    public final int getWindowCount() {
        return 1;
    }
}
