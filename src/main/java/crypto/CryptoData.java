/*
 * Holds one framework MediaCodec.CryptoInfo, created together with the object.
 */
package crypto;

import android.media.MediaCodec;

public final class CryptoData {
    public final MediaCodec.CryptoInfo frameworkInfo = new MediaCodec.CryptoInfo();
}
