/*
 * A Binder that answers any incoming transaction by reading a Bundle and completing the source
 * with it.
 */
package service;

import android.os.Binder;
import android.os.Parcel;

/**
 * The binder that the remote side calls back, under any code, with a Bundle; the Bundle
 * completes the source.
 */
public final class ResultBinder extends Binder {
    public final completion.CompletionSource source;

    public ResultBinder(completion.CompletionSource source) {
        this.source = source;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        // Reading with this class's loader lets the Bundle unparcel app classes. A second call
        // cannot change a source that is already complete, and returning true tells Binder the
        // call was handled.
        source.complete(data.readBundle(getClass().getClassLoader()));
        return true;
    }
}
