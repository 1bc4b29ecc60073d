/*
 * Corrects a block of codewords in place with Reed-Solomon over the given Galois field, and turns
 * the library's failure into the checked CorrectionException, with the library exception as its
 * cause.
 */
package correction;

import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

/**
 * Corrects codewords in place through ZXing's Reed-Solomon decoder over the field.
 */
public final class ErrorCorrector {
    public final int kind;
    public final galois.GaloisField field;

    public ErrorCorrector(int kind, galois.GaloisField field) {
        this.kind = kind;
        this.field = field;
    }

    // twoS is the number of error-correction codewords at the end of received.
    public void decode(int[] received, int twoS) throws galois.CorrectionException {
        try {
            // A new decoder is built on each call, and it corrects received in place. It throws
            // when there are more errors than twoS / 2, so 6 check codewords fix at most 3.
            new ReedSolomonDecoder(field.genericGF).decode(received, twoS);
        } catch (ReedSolomonException e) {
            throw new galois.CorrectionException(e);
        }
    }
}
