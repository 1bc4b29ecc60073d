/*
 * A mutable description of one period: its ids, the index of its window, its timings, its ad state
 * and a placeholder flag.
 */
package player;

public final class Period {
    public Object id;
    public Object uid;
    public int windowIndex;
    public long durationUs;
    public long positionInWindowUs;
    public ads.AdState adState;
    public boolean isPlaceholder;

    /**
     * Overwrites all seven fields without checks and returns this, so one instance can be refilled
     * and the call chained.
     */
    public Period set(Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs, ads.AdState adState, boolean isPlaceholder) {
        this.id = id;
        this.uid = uid;
        this.windowIndex = windowIndex;
        this.durationUs = durationUs;
        this.positionInWindowUs = positionInWindowUs;
        this.adState = adState;
        this.isPlaceholder = isPlaceholder;
        return this;
    }
}
