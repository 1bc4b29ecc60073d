/*
 * Serves the one sample held by a SingleSampleSource as a stream, using state. State is 0 until
 * the format is handed out, 1 after that, and 2 once the sample is read, skipped, or found missing
 * after loading finished. The first read or skip reports the format to the parent's event
 * dispatcher once.
 */
package app.media;

public final class StreamWrapper implements SampleStream {
    public boolean hasReadFormat;
    public final SingleSampleSource parent;
    public int state;

    public StreamWrapper(SingleSampleSource parent) {
        this.parent = parent;
    }

    public final void maybeNotifyFormat() {
        if (!hasReadFormat) {
            parent.eventDispatcher.notifyFormatChanged(util.MimeTypeUtil.trackTypeOf(parent.format.mimeType), parent.format, 0, null, 0L);
            this.hasReadFormat = true;
        }
    }

    @Override
    public final void throwPendingError() {
        // When the parent treats errors as end of stream, the loader's error is not rethrown.
        if (!parent.errorsAsEndOfStream) {
            parent.loader.maybeThrowError();
        }
    }

    @Override
    public final boolean isReady() {
        return parent.loadingFinished;
    }

    @Override
    public final int skip(long durationUs) {
        maybeNotifyFormat();
        // A positive skip moves state to 2 and returns 1 the first time; repeated calls and a
        // duration of 0 return 0.
        if (durationUs > 0) {
            if (this.state != 2) {
                this.state = 2;
                return 1;
            }
        }
        return 0;
    }

    @Override
    public final int read(io.sentry.internal.debugmeta.c_2 formatHolder, decoder.InputBuffer buffer, int flags) {
        maybeNotifyFormat();
        boolean loadingFinished = parent.loadingFinished;
        if (loadingFinished) {
            if (parent.sampleData == null) {
                this.state = 2;
            }
        }
        if (this.state == 2) {
            buffer.addFlag(4);
            return -4;
        } else if ((flags & 2) != 0 || this.state == 0) {
            formatHolder.u = parent.format;
            this.state = 1;
            return -5;
        } else if (!loadingFinished) {
            return -3;
        } else {
            parent.sampleData.getClass();
            buffer.addFlag(1);
            buffer.timeUs = 0L;
            // With flag bit 4 set, the data copy is skipped, but the buffer still gets flag 1 and
            // time 0.
            if ((4 & flags) == 0) {
                buffer.ensureCapacity(parent.sampleSize);
                buffer.data.put(parent.sampleData, 0, parent.sampleSize);
            }
            // With flag bit 1 set, state stays 1, so the same sample can be read again.
            if ((flags & 1) == 0) {
                this.state = 2;
            }
            return -4;
        }
    }
}
