/*
 * Robolectric tests that wrap DelegatingCallback around different targets, from an executor and a
 * content provider client to audio and video renderers and a MediaCodec, and check that each
 * delegated call has its expected effect on that target. Work posted to the main looper, such as
 * listener calls and broadcast delivery, runs only when idle() drains it, so tests call idle()
 * before asserting on it. The helpers cancel, sinkError and renderFrame set up a target, make the
 * call and return what the asserts inspect.
 */
package app.media;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import androidx.profileinstaller.ProfileInstallReceiver;

import host.FontProvider;
import host.RemoteService;

import io.sentry.k1_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HostTest {
    /**
     * Given to callbacks that post listener calls; those calls run only when idle() drains the
     * main looper.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backgroundExecutorRunsTasksAndShutsDown() throws Exception {
        DelegatingCallback executor = new DelegatingCallback(27);
        boolean[] ran = new boolean[2];
        // The bounded get waits for the task, so ran is set before the assert; the expected true
        // shows the task ran on a daemon thread.
        executor.submit(() -> ran[0] = Thread.currentThread().isDaemon()).get(5, TimeUnit.SECONDS);
        executor.H(() -> ran[1] = true, 20L).get(5, TimeUnit.SECONDS);
        assertArrayEquals(new boolean[] {true, true}, ran);
        assertFalse(executor.f());
        executor.v(1000L);
        assertTrue(executor.f());
    }

    @Test
    public void sendRequestReachesTheRemoteServiceAndCompletes() throws Exception {
        Bundle values = new Bundle();
        values.putString("query", "name=Serif");
        completion.CompletionSource source = new completion.CompletionSource();
        service.ServiceProxy proxy = new service.ServiceProxy(new RemoteService("app.media.Remote"), "app.media.Remote");
        // The request bundle goes through the client and proxy to the remote service; the assert
        // expects source to complete with a bundle carrying the same query.
        new DelegatingCallback(new request.Request(values)).sendRequest(new service.ServiceClient(proxy), source);
        assertEquals("name=Serif", ((Bundle) source.get(5, TimeUnit.SECONDS)).getString("query"));
    }

    @Test
    public void onCancelClearsTheRegistrationAndReleasesTheListener() {
        session.Registration registration = cancel(new api.ListenerKey());
        assertFalse(registration.registered);
        assertTrue(((client.ApiManager) registration.manager).listeners.isEmpty());
    }

    @Test
    public void onCancelWithNoKeyReleasesNothing() {
        // The entry sits under the null key; a size of 1 afterwards shows onCancel kept it while
        // still clearing the flag.
        session.Registration registration = cancel(null);
        assertFalse(registration.registered);
        assertEquals(1, ((client.ApiManager) registration.manager).listeners.size());
    }

    // Registers a listener under key, then cancels.
    private static session.Registration cancel(api.ListenerKey key) {
        api.ListenerHolder holder = new api.ListenerHolder();
        holder.key = key;
        client.ApiManager manager = new client.ApiManager();
        manager.listeners.put(key, "listener");
        session.Registration registration = new session.Registration(holder, manager);
        // Starts true so that false afterwards proves onCancel cleared it.
        registration.registered = true;
        new DelegatingCallback(new client.RegistrationClient(registration)).onCancel(null);
        return registration;
    }

    @Test
    public void queryProviderAsksTheProviderAndCloseReleasesTheClient() {
        Robolectric.setupContentProvider(FontProvider.class, "app.media.fonts");
        ContentProviderClient client = RuntimeEnvironment.getApplication().getContentResolver().acquireContentProviderClient("app.media.fonts");
        DelegatingCallback fonts = new DelegatingCallback(client);
        // The cursor is closed before the client is released; two rows are expected for the two
        // names passed, with Sans in the last row's second column.
        try (Cursor cursor = fonts.queryProvider(Uri.parse("content://app.media.fonts/list"), new String[] {"name", "file"}, new String[] {"Serif", "Sans"})) {
            assertEquals(2, cursor.getCount());
            assertTrue(cursor.moveToLast());
            assertEquals("Sans", cursor.getString(1));
        }
        fonts.close();
        assertTrue(shadowOf(client).isReleased());
    }

    @Test
    public void withNoClientQueryGivesNullAndCloseDoesNothing() {
        DelegatingCallback fonts = new DelegatingCallback(null);
        // With a null client the query gives null, and close returns without throwing.
        assertNull(fonts.queryProvider(Uri.EMPTY, new String[] {"name"}, new String[] {"Serif"}));
        fonts.close();
    }

    @Test
    public void grantCheckRefusesForeignCallersOnlyOnApi26To28() {
        FontProvider provider = Robolectric.setupContentProvider(FontProvider.class, "app.media.grants");
        DelegatingCallback check = new DelegatingCallback(28);
        shadowOf(provider).setCallingPackage("org.other");
        // At the sandbox's own SDK level a foreign caller passes; at 27 the same caller gets a
        // SecurityException, while the provider's own package still passes.
        check.checkGrantPermission(provider);
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 27);
        try {
            assertThrows(SecurityException.class, () -> check.checkGrantPermission(provider));
            shadowOf(provider).setCallingPackage(provider.getContext().getPackageName());
            check.checkGrantPermission(provider);
        } finally {
            // Restored in finally so that a failed assert cannot leave later tests at SDK 27.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void installResultIsLoggedAndGivenAsTheResultCode() {
        Context context = RuntimeEnvironment.getApplication();
        context.registerReceiver(new ProfileInstallReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                DelegatingCallback callback = new DelegatingCallback(this);
                callback.onDiagnostic();
                callback.onInstallResult(1, null);
                // The final receiver is expected to see 7, the code of this last result call.
                callback.onInstallResult(7, new IOException("disk full"));
            }
        }, new IntentFilter("app.media.INSTALL"), Context.RECEIVER_NOT_EXPORTED);
        int[] code = {0};
        BroadcastReceiver result = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                code[0] = getResultCode();
            }
        };
        // Only ordered broadcasts pass result codes along; result runs last, and 0 is the initial
        // code, so a 7 proves the registered receiver set it.
        context.sendOrderedBroadcast(new Intent("app.media.INSTALL"), null, result, null, 0, null, null);
        idle();
        assertEquals(7, code[0]);
        // The three logs follow the order of the calls, and the third keeps the IOException as its
        // throwable.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ProfileInstaller");
        assertEquals("DIAGNOSTIC_PROFILE_IS_COMPRESSED", logs.get(0).msg);
        assertEquals(Log.DEBUG + " RESULT_INSTALL_SUCCESS", logs.get(1).type + " " + logs.get(1).msg);
        assertEquals(Log.ERROR + " RESULT_IO_EXCEPTION", logs.get(2).type + " " + logs.get(2).msg);
        assertTrue(logs.get(2).throwable instanceof IOException);
    }

    @Test
    public void audioSinkErrorIsLoggedAndToldThroughTheHandler() {
        Exception error = new IllegalStateException("sink");
        assertEquals(List.of(error), sinkError(handler, error));
        assertSame(error, ShadowLog.getLogsForTag("MediaCodecAudioRenderer").get(0).throwable);
    }

    @Test
    public void audioSinkErrorWithNoHandlerIsOnlyLogged() {
        // No handler means no listener call, yet the error is still logged once.
        assertTrue(sinkError(null, new IllegalStateException()).isEmpty());
        assertEquals(1, ShadowLog.getLogsForTag("MediaCodecAudioRenderer").size());
    }

    // The errors that the listener is told of.
    private static List<Exception> sinkError(Handler handler, Exception error) {
        List<Exception> told = new ArrayList<>();
        // idle() delivers whatever the dispatcher posted before told is returned.
        new DelegatingCallback(new renderer.AudioRenderer(new audio.AudioEventDispatcher(handler, told::add))).onAudioSinkError(error);
        idle();
        return told;
    }

    @Test
    public void firstFrameIsMarkedAndToldWithASurface() {
        List<Surface> told = new ArrayList<>();
        video.VideoRenderer video = renderFrame(handler, true, told);
        assertTrue(video.renderedFirstFrame);
        // One dropped frame is expected when a surface is set, and none without one.
        assertEquals(1, video.droppedFrames);
        assertEquals(List.of(video.outputSurface), told);
    }

    @Test
    public void frameEventsNeedASurfaceAndAHandler() {
        List<Surface> told = new ArrayList<>();
        video.VideoRenderer video = renderFrame(handler, false, told);
        assertFalse(video.renderedFirstFrame);
        assertEquals(0, video.droppedFrames);
        // A null handler still lets the frame be marked, but nothing can be posted, so told stays
        // empty.
        assertTrue(renderFrame(null, true, told).renderedFirstFrame);
        assertTrue(told.isEmpty());
    }

    // Renders a frame and prepares, telling the surfaces of rendered first frames to told.
    private static video.VideoRenderer renderFrame(Handler handler, boolean withSurface, List<Surface> told) {
        video.VideoRenderer video = new video.VideoRenderer(new k1_2(handler, (video.VideoListener) (surface, timeMs) -> told.add(surface)));
        video.outputSurface = withSurface ? new Surface(new SurfaceTexture(0)) : null;
        DelegatingCallback frames = new DelegatingCallback(video);
        frames.renderFrame();
        frames.onPrepared();
        idle();
        return video;
    }

    @Test
    public void codecAdapterQueuesInputOnTheCodec() throws Exception {
        // The fake decoder has 64-byte input and output buffers and copies input to output, so
        // output size and time mirror what was queued.
        ShadowMediaCodec.addDecoder("audio/test", new ShadowMediaCodec.CodecConfig(64, 64, (in, out) -> out.put(in)));
        MediaCodec codec = MediaCodec.createDecoderByType("audio/test");
        codec.configure(MediaFormat.createAudioFormat("audio/test", 44100, 2), null, null, 0);
        codec.start();
        DelegatingCallback adapter = new DelegatingCallback(codec);
        adapter.setParameters2(new Bundle());
        int index = codec.dequeueInputBuffer(0);
        codec.getInputBuffer(index).put(new byte[] {1, 2, 3});
        adapter.queueInputBuffer2(index, 3, 1234L, 0);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        // The shadow codec reports a format change before the first output buffer, which the next
        // dequeue gives.
        assertEquals(MediaCodec.INFO_OUTPUT_FORMAT_CHANGED, codec.dequeueOutputBuffer(info, 0));
        assertTrue(codec.dequeueOutputBuffer(info, 0) >= 0);
        assertEquals(1234L, info.presentationTimeUs);
        assertEquals(3, info.size);
        // Only checks that a secure queue with an empty CryptoData goes through without throwing.
        adapter.queueSecureInputBuffer2(codec.dequeueInputBuffer(0), new crypto.CryptoData(), 0L, 0);
        // Removes the decoder so it does not reach other tests.
        ShadowMediaCodec.clearCodecs();
    }
}
