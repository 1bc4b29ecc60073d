/*
 * Declares what a timeline answers: window and period counts, lookups of each by index, and a
 * period's index or uid.
 */
package player;

/**
 * Windows and the periods they cover.
 */
public abstract class Timeline {
    public abstract int getIndexOfPeriod(Object uid);
    public abstract Period getPeriod(int index, Period period, boolean setIds);
    public abstract int getPeriodCount();
    public abstract Object getUidOfPeriod(int index);
    public abstract Window getWindow(int index, Window window, long projectionUs);
    public abstract int getWindowCount();
}
