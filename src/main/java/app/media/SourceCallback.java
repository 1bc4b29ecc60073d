/*
 * Single-method callback that receives a SequenceableLoader.
 */
package app.media;

public interface SourceCallback {
    void onContinue(SequenceableLoader sourceLoader);
}
