/*
 * Holds the state of loading one sample: its format, the listeners for format changes, its own
 * Loader for a fatal error, and the bytes once they are loaded. Every field is public, and the
 * mutable ones have no guard here, so whoever writes them sets their order.
 */
package app.media;

/**
 * The source of the one sample that StreamWrapper reads. Whoever finishes the load sets
 * loadingFinished, sampleData and sampleSize.
 */
public final class SingleSampleSource {
    public final common.Format format;
    public final events.EventList eventDispatcher;
    public final loading.Loader loader = new loading.Loader();
    public final boolean errorsAsEndOfStream;
    public boolean loadingFinished;
    public byte[] sampleData;
    public int sampleSize;

    public SingleSampleSource(common.Format format, events.EventList eventDispatcher, boolean errorsAsEndOfStream) {
        this.format = format;
        this.eventDispatcher = eventDispatcher;
        this.errorsAsEndOfStream = errorsAsEndOfStream;
    }
}
