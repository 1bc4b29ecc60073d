/*
 * Adapts one held object, target, to many unrelated callback, loader, codec and executor
 * interfaces. Each method that uses target casts it to the type it needs and forwards to it, so
 * only the methods matching the stored object's type can be used. The int constructor picks the
 * object by kind. When target is an array of SequenceableLoader, the loader methods combine the
 * whole array: positions take the minimum, isLoading takes any, and continueLoading repeats passes
 * until nothing advances. Other methods drive MediaCodec, ID3 peeking, font provider queries,
 * profile install logging, binder requests and a scheduled executor.
 */
package app.media;

import android.content.ContentProvider;
import android.content.ContentProviderClient;
import android.database.Cursor;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.util.SparseArray;
import android.view.Surface;

import androidx.profileinstaller.ProfileInstallReceiver;

import io.sentry.N1_2;
import io.sentry.k1_2;

import java.io.EOFException;
import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class DelegatingCallback implements SequenceableLoader, api.RemoteCall, upstream.ErrorThrower, api.RemoteListener,
        upstream.ChunkLoadCallback, callbacks.ResultCallback, fonts.ProviderQuery, codec.CodecAdapter, tasks.ResultListener,
        loading.LoadCallback, loading.ResultParser, text.Subtitle,
        video.FrameListener, io.sentry.Q_2
{
    /**
     * The runtime type of this object decides which methods below can be called without a
     * ClassCastException. The no-argument constructor leaves it null.
     */
    public Object target;

    public DelegatingCallback(Object target) {
        this.target = target;
    }

    /**
     * Any kind without a case, such as 0, gets a new SparseArray. For kind 14, a parser factory
     * failure becomes a RuntimeException.
     */
    public DelegatingCallback(int kind) {
        switch (kind) {
            case 7 -> target = new pool.ObjectPool(5, 1);
            case 14 -> {
                try {
                    if (false) {
                        throw (xml.ParserException) null;
                    }
                    target = xml.ParserFactory.newInstance();
                } catch (xml.ParserException e) {
                    throw new RuntimeException("Couldn't create XmlPullParserFactory instance", e);
                }
            }
            case 15 -> target = new events.EventList();
            case 16 -> target = new CopyOnWriteArrayList();
            // Ten bytes matches the header size that parseId3Tag peeks into this buffer.
            case 18 -> target = new buffer.ParsableBuffer(10);
            case 22 -> target = new AtomicInteger(0);
            // This corrector is what decodeInPlace later casts target back to.
            case 24 -> target = new correction.ErrorCorrector(22, galois.GaloisField.DEFAULT_FIELD);
            // This single-threaded scheduler is the executor used by H, submit, f and v.
            case 27 -> target = Executors.newSingleThreadScheduledExecutor(new io.sentry.z_2(1));
            case 28 -> target = new io.sentry.android.core.C_2(io.sentry.u0_2.s);
            case 29 -> target = new io.sentry.util.c_2(new N1_2(10));
            default -> target = new SparseArray<>();
        }
    }

    public DelegatingCallback() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onCancel(Object result) {
        // The flag is cleared and the key read under the registration's lock, so the two happen
        // together. The release call runs after the lock is dropped and is skipped when the holder
        // has no key.
        session.Registration registration = ((client.RegistrationClient) target).registration;
        api.ListenerKey key;
        synchronized (registration) {
            registration.registered = false;
            key = (api.ListenerKey) ((api.ListenerHolder) registration.holder).key;
        }
        if (key != null) {
            ((client.ApiManager) registration.manager).release(key, 2441);
        }
    }

    @Override
    public void onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public errors.LoadErrorAction onLoadError(loading.Loadable loadable, long elapsedMs, long loadDurationMs, IOException error, int errorCount) {
        // The loader's default action is returned whatever the error or count. The getClass call
        // only checks that an unreleased fetcher has a listener, and it throws
        // NullPointerException if not.
        manifest.ManifestFetcher fetcher = (manifest.ManifestFetcher) target;
        if (!fetcher.released) {
            fetcher.listener.getClass();
        }
        return loading.Loader.DEFAULT_ACTION;
    }

    @Override
    public Object fetchUri(Uri uri, datasource.SourceInputStream inputStream) {
        try {
            try {
                if (false) {
                    throw (xml.ParserException) null;
                }
                ((xml.ParserFactory) target).newParser();
            } catch (xml.ParserException e) {
                // A failure to create the parser is reported as a malformed-input exception with
                // no message.
                throw common.MalformedInputException.create(null, e);
            }
            throw null;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables leave this method without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onLoadCanceled(loading.Loadable loadable, long elapsedMs, long loadDurationMs, boolean released) {
    }

    @Override
    public Future H(Runnable runnable, long delayMillis) {
        // The task runs once, delayMillis milliseconds from now, on the scheduler thread; the
        // returned Future can cancel it.
        return ((ScheduledExecutorService) target).schedule(runnable, delayMillis, TimeUnit.MILLISECONDS);
    }

    @Override
    public void onChunkCanceled(upstream.ChunkLoadable loadable, long elapsedMs, long loadDurationMs, boolean released) {
    }

    @Override
    public void sendRequest(Object clientObject, Object completionObject) {
        // The parcel is written in a fixed order: interface token, flag int, the request from
        // target, then a binder wrapping completionSource. It is then sent with transaction code
        // 2, so reordering these writes changes what the other side receives.
        com.google.android.gms.common.internal.a_2 serviceClient = (service.ServiceClient) clientObject;
        completion.CompletionSource completionSource = (completion.CompletionSource) completionObject;
        client.BinderProxy proxy = (service.ServiceProxy) serviceClient.q();
        service.ResultBinder resultBinder = new service.ResultBinder(completionSource);
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(proxy.descriptor);
        parcel.writeInt(service.ParcelUtils.FLAG);
        ((request.Request) target).writeToParcel(parcel, 0);
        parcel.writeStrongBinder(resultBinder);
        proxy.transact(parcel, 2);
    }

    /**
     * Repeats until a pass makes no progress or every loader reports Long.MIN_VALUE. A loader is
     * only pushed if it sits at the lowest next-load position or at or behind positionUs. For
     * example, with loaders at 5 and 8 and positionUs 6, only the loader at 5 loads. Returns true
     * if any call made progress.
     */
    @Override
    public boolean continueLoading(long positionUs) {
        boolean progressed = false;
        while (true) {
            // The minimum is recomputed every pass, because each load moves the loaders'
            // positions.
            long minPosition = getNextLoadPositionUs();
            if (minPosition != Long.MIN_VALUE) {
                boolean passProgressed = false;
                for (SequenceableLoader sequenceableLoader : (SequenceableLoader[]) this.target) {
                    long loaderPosition = sequenceableLoader.getNextLoadPositionUs();
                    // Long.MIN_VALUE marks a loader with nothing left to load, so it is excluded
                    // from the positionUs test.
                    if (loaderPosition == minPosition || (loaderPosition != Long.MIN_VALUE && loaderPosition <= positionUs)) {
                        passProgressed |= sequenceableLoader.continueLoading(positionUs);
                    }
                }
                progressed |= passProgressed;
                // A pass in which no loader advances ends the loop, so the method cannot spin
                // forever.
                if (!passProgressed) {
                    return progressed;
                }
            } else {
                return progressed;
            }
        }
    }

    public void checkGrantPermission(ContentProvider contentProvider) {
        ((io.sentry.android.core.C_2) target).getClass();
        // Only API levels 26 to 28 are checked; on other levels the method returns at once. On
        // those levels it throws SecurityException unless the calling package equals this app's
        // package, and a null caller also throws.
        if (Build.VERSION.SDK_INT < 26 || Build.VERSION.SDK_INT > 28) {
            return;
        }
        String callingPackage = contentProvider.getCallingPackage();
        String packageName = contentProvider.getContext().getPackageName();
        if (callingPackage == null || !callingPackage.equals(packageName)) {
            throw new SecurityException("Provider does not allow for granting of Uri permissions");
        }
    }

    // A step of 0 takes every byte; otherwise every other byte, starting at step - 1.
    public void decodeInPlace(byte[] bytes, int offset, int dataLength, int checkLength, int step) throws barcode.ChecksumFailure {
        // For example, dataLength 4, checkLength 2 and step 2 give 3 codewords, taken from
        // positions 1, 3 and 5. Step 1 would take positions 0, 2 and 4.
        int[] codewords = new int[(dataLength + checkLength) / (step == 0 ? 1 : 2)];
        for (int i = 0; i < dataLength + checkLength; i++) {
            if (step == 0 || i % 2 == step - 1) {
                codewords[i / (step == 0 ? 1 : 2)] = bytes[i + offset] & 255;
            }
        }
        // The check count is scaled the same way, so 2 check bytes with step 2 become 1. The loop
        // below copies codewords back, so any change decode makes to the array reaches bytes.
        try {
            ((correction.ErrorCorrector) this.target).decode(codewords, checkLength / (step == 0 ? 1 : 2));
        } catch (galois.CorrectionException e) {
            // An uncorrectable block surfaces as the shared ChecksumFailure instance.
            throw barcode.ChecksumFailure.getInstance();
        }
        // Only data bytes are written back; the check bytes in bytes keep the values they had when
        // read.
        for (int i = 0; i < dataLength; i++) {
            if (step == 0 || i % 2 == step - 1) {
                bytes[i + offset] = (byte) codewords[i / (step == 0 ? 1 : 2)];
            }
        }
    }

    /**
     * The error is always logged. It is posted to the renderer's event handler only when a handler
     * is set.
     */
    public void onAudioSinkError(Exception error) {
        util.Checks.logError("MediaCodecAudioRenderer", "Audio sink error", error);
        renderer.AudioRenderer audioRenderer = (renderer.AudioRenderer) target;
        audio.AudioEventDispatcher dispatcher = audioRenderer.eventDispatcher;
        Handler handler = dispatcher.handler;
        if (handler != null) {
            handler.post(new renderer.AudioErrorRunnable(dispatcher, error, 1));
        }
    }

    @Override
    public errors.LoadErrorAction onChunkError(upstream.ChunkLoadable loadable, IOException error, int errorCount) {
        // Works the same way as onLoadError: the default action is returned for every error, and
        // the listener is only null-checked while the fetcher is not released.
        chunk.ChunkFetcher fetcher = (chunk.ChunkFetcher) target;
        if (!fetcher.released) {
            fetcher.listener.getClass();
        }
        return upstream.ChunkLoader.DEFAULT_ERROR_ACTION;
    }

    @Override
    public void onChunkLoadCompleted(upstream.ChunkLoadable loadable, long elapsedMs, long loadDurationMs) {
    }

    /**
     * Peeks consecutive ID3 tags from the current start of input. Only the first tag is decoded;
     * later ones are skipped. The peek is left just past all of them, and the method returns null
     * when no tag is found.
     */
    public common.Metadata parseId3Tag(extractor.ExtractorInput input, N1_2 framePredicate) {
        buffer.ParsableBuffer scratch = (buffer.ParsableBuffer) target;
        int peekedLength = 0;
        common.Metadata metadata = null;
        while (true) {
            try {
                if (false) {
                    throw (EOFException) null;
                }
                // End of input before a full 10-byte header ends the scan.
                input.peekFully(scratch.data, 0, 10, false);
            } catch (EOFException e) {
                break;
            }
            scratch.setPosition(0);
            // 4801587 is 0x494433, the "ID3" tag header.
            if (scratch.readUnsignedInt24() != 4801587) break;
            // This skips the three bytes between the tag id and the size field.
            scratch.skipBytes(3);
            // The synchsafe size excludes the 10-byte header, so a size of 100 gives a 110-byte
            // tag.
            int length = scratch.readSynchSafeInt();
            int tagLength = length + 10;
            if (metadata == null) {
                byte[] tagBytes = new byte[tagLength];
                System.arraycopy(scratch.data, 0, tagBytes, 0, 10);
                input.peekFully(tagBytes, 10, length, false);
                metadata = new id3.Id3Decoder(framePredicate).decode(tagLength, tagBytes);
            } else {
                // Tags after the first are skipped without being decoded.
                input.advancePeek(length, false);
            }
            peekedLength += tagLength;
        }
        // Resetting to 0 and advancing by the total leaves the peek after the last tag. For
        // example, tags of 110 and 60 bytes end at 170; with no tags it ends at 0.
        input.peekPosition = 0;
        input.advancePeek(peekedLength, false);
        return metadata;
    }

    @Override
    public void maybeThrowError() {
        // The loader's own error is thrown first; if it has none, any pending error stored on the
        // source is thrown.
        try {
            sources.StreamSource source = (sources.StreamSource) target;
            source.loader.maybeThrowError();
            StreamException pendingError = source.pendingError;
            if (pendingError != null) {
                throw pendingError;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onPrepared() {
        video.VideoRenderer videoRenderer = (video.VideoRenderer) target;
        // The count is only updated when an output surface exists.
        if (videoRenderer.outputSurface != null) {
            videoRenderer.updateDroppedFrameCounts(0, 1);
        }
    }

    @Override
    public void setParameters2(Bundle bundle) {
        ((MediaCodec) target).setParameters(bundle);
    }

    /**
     * Offset is fixed at 0, so size bytes are taken from the start of the input buffer at index.
     */
    @Override
    public void queueInputBuffer2(int index, int size, long presentationTimeUs, int flags) {
        ((MediaCodec) target).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    @Override
    public void queueSecureInputBuffer2(int index, crypto.CryptoData cryptoData, long presentationTimeUs, int flags) {
        MediaCodec.CryptoInfo cryptoInfo = cryptoData.frameworkInfo;
        ((MediaCodec) target).queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags);
    }

    @Override
    public void onLoadCompleted(loading.Loadable loadable, long elapsedMs, long loadDurationMs) {
    }

    @Override
    public void close() {
        // A null client is allowed and makes this a no-op.
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        if (contentProviderClient != null) {
            contentProviderClient.release();
        }
    }

    @Override
    public int skipData(long timeUs) {
        return -1;
    }

    @Override
    public void shutdown() {
    }

    @Override
    public void flush() {
    }

    @Override
    public void start() {
    }

    @Override
    public boolean f() {
        // This reads the shutdown state on the same monitor that v holds throughout its shutdown,
        // so a call made during v waits until v finishes.
        synchronized (this.target) {
            return ((ScheduledExecutorService) this.target).isShutdown();
        }
    }

    @Override
    public Future submit(Runnable runnable) {
        return ((ScheduledExecutorService) this.target).submit(runnable);
    }

    @Override
    public int getTrackType() {
        return 1;
    }

    @Override
    public long getAdjustedSeekPositionUs(int index) {
        return 0L;
    }

    @Override
    public long getBufferedPositionUs() {
        // Takes the minimum over loaders that report a position and ignores those at
        // Long.MIN_VALUE. For example, 5, MIN_VALUE and 8 give 5. If every loader is ignored, or
        // the array is empty, the result is Long.MIN_VALUE.
        long minPosition = Long.MAX_VALUE;
        for (SequenceableLoader sequenceableLoader : (SequenceableLoader[]) this.target) {
            long position = sequenceableLoader.getBufferedPositionUs();
            if (position != Long.MIN_VALUE) {
                minPosition = Math.min(minPosition, position);
            }
        }
        return minPosition == Long.MAX_VALUE ? Long.MIN_VALUE : minPosition;
    }

    @Override
    public boolean isLoading() {
        // The result is true as soon as any loader is loading, and false for an empty array.
        for (SequenceableLoader sequenceableLoader : (SequenceableLoader[]) this.target) {
            if (sequenceableLoader.isLoading()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onInstallResult(int code, Serializable serializable) {
        // Codes without a case, such as 9, are logged with an empty message.
        String str = "";
        switch (code) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // Codes 6, 7 and 8 are logged as errors, with serializable cast to Throwable; other codes
        // are logged at debug level. In every case the code is then set as the receiver's result
        // code.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", str, (Throwable) serializable);
        } else {
            Log.d("ProfileInstaller", str);
        }
        ((ProfileInstallReceiver) target).setResultCode(code);
    }

    @Override
    public List getSampleList(long timeUs) {
        return (List) this.target;
    }

    @Override
    public Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs) {
        // Returns null when there is no client or the remote query throws. The fixed selection has
        // one placeholder, which selectionArgs fills.
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        if (contentProviderClient == null) {
            return null;
        }
        try {
            return contentProviderClient.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    @Override
    public void v(long timeoutMillis) {
        // An executor that is already shut down is left alone. Otherwise it is shut down and given
        // up to timeoutMillis to finish.
        synchronized (this.target) {
            if (!((ScheduledExecutorService) this.target).isShutdown()) {
                ((ScheduledExecutorService) this.target).shutdown();
                try {
                    // Tasks still running after the timeout are forced off with shutdownNow. An
                    // interrupt during the wait also forces shutdown and re-sets the thread's
                    // interrupt flag so callers can see it.
                    if (!((ScheduledExecutorService) this.target).awaitTermination(timeoutMillis, TimeUnit.MILLISECONDS)) {
                        ((ScheduledExecutorService) this.target).shutdownNow();
                    }
                } catch (InterruptedException e) {
                    ((ScheduledExecutorService) this.target).shutdownNow();
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    @Override
    public long getNextLoadPositionUs() {
        // Uses the same minimum rule as getBufferedPositionUs. continueLoading treats a
        // Long.MIN_VALUE result here as meaning no loader has more to load.
        long minPosition = Long.MAX_VALUE;
        for (SequenceableLoader sequenceableLoader : (SequenceableLoader[]) this.target) {
            long position = sequenceableLoader.getNextLoadPositionUs();
            if (position != Long.MIN_VALUE) {
                minPosition = Math.min(minPosition, position);
            }
        }
        return minPosition == Long.MAX_VALUE ? Long.MIN_VALUE : minPosition;
    }

    @Override
    public void reevaluateBuffer(long positionUs) {
        // positionUs is passed to every loader in array order.
        for (SequenceableLoader sequenceableLoader : (SequenceableLoader[]) this.target) {
            sequenceableLoader.reevaluateBuffer(positionUs);
        }
    }

    @Override
    public void renderFrame() {
        // When a surface exists, the first frame is marked rendered even if there is no handler to
        // post the event to. The posted event carries the current elapsed realtime.
        video.VideoRenderer videoRenderer = (video.VideoRenderer) this.target;
        Surface surface = videoRenderer.outputSurface;
        if (surface != null) {
            k1_2 dispatcher = videoRenderer.eventDispatcher;
            Handler handler = (Handler) dispatcher.s;
            if (handler != null) {
                handler.post(new video.FrameRenderedRunnable(dispatcher, surface, SystemClock.elapsedRealtime(), 0));
            }
            videoRenderer.renderedFirstFrame = true;
        }
    }

    // Rethrows any throwable without declaring it.
    public static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T makes the compiler accept a checked throwable. Callers write
        // throw sneakyThrow(...) so the compiler sees their method end, although this call always
        // throws itself.
        throw (T) thrown;
    }
}
