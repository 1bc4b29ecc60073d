/*
 * Wraps one of ZXing's GenericGF fields, so callers pass the field as this type; ErrorCorrector
 * builds its decoder from genericGF.
 */
package galois;

import com.google.zxing.common.reedsolomon.GenericGF;

public final class GaloisField {
    // The 64-element field whose codeword layout decodeInPlace reads.
    public static final GaloisField DEFAULT_FIELD = new GaloisField(GenericGF.MAXICODE_FIELD_64);
    public final GenericGF genericGF;

    public GaloisField(GenericGF genericGF) {
        this.genericGF = genericGF;
    }
}
