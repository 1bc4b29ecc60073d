/*
 * A mutable record of one window of a Timeline: its uid and media item, wall-clock and media
 * timings, seek and live flags, its live configuration, and the first and last period indexes it
 * covers. Nothing in the class ties these values to each other, so whoever fills the record keeps
 * them consistent.
 */
package player;

public final class Window {
    /**
     * A shared uid; a plain Object is equal only to itself, so any comparison with it works by
     * identity.
     */
    public static final Object SINGLE_WINDOW_UID = new Object();
    public Object uid;
    public MediaItem mediaItem;
    public Object manifest;
    public long presentationStartMs;
    public long windowStartUnixMs;
    public long elapsedRealtimeEpochMs;
    public boolean isSeekable;
    public boolean isDynamic;
    public LiveConfiguration liveConfiguration;
    public long defaultPositionUs;
    public long durationUs;
    public int firstPeriodIndex;
    public int lastPeriodIndex;
    public long positionInFirstPeriodUs;

    /**
     * Assigns all fourteen fields in one call without checks and returns this, so a caller can
     * refill one Window and chain the call. No field outside the arguments exists to reset.
     */
    public Window set(Object uid, MediaItem mediaItem, Object manifest, long presentationStartMs, long windowStartUnixMs, long elapsedRealtimeEpochMs, boolean isSeekable, boolean isDynamic, LiveConfiguration liveConfiguration, long defaultPositionUs, long durationUs, int firstPeriodIndex, int lastPeriodIndex, long positionInFirstPeriodUs) {
        this.uid = uid;
        this.mediaItem = mediaItem;
        this.manifest = manifest;
        this.presentationStartMs = presentationStartMs;
        this.windowStartUnixMs = windowStartUnixMs;
        this.elapsedRealtimeEpochMs = elapsedRealtimeEpochMs;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        this.liveConfiguration = liveConfiguration;
        this.defaultPositionUs = defaultPositionUs;
        this.durationUs = durationUs;
        this.firstPeriodIndex = firstPeriodIndex;
        this.lastPeriodIndex = lastPeriodIndex;
        this.positionInFirstPeriodUs = positionInFirstPeriodUs;
        return this;
    }
}
