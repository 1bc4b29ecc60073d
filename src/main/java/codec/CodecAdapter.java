/*
 * Declares how a codec is driven: start, queue plain or encrypted input buffers by index, change
 * its parameters, flush it and shut it down.
 */
package codec;

import android.os.Bundle;

public interface CodecAdapter {
    void setParameters2(Bundle bundle);
    void queueInputBuffer2(int index, int size, long presentationTimeUs, int flags);
    void queueSecureInputBuffer2(int index, crypto.CryptoData cryptoData, long presentationTimeUs, int flags);
    void flush();
    void start();
    void shutdown();
}
