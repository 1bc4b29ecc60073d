/*
 * Sends a Parcel to a remote IBinder under a transaction code, then always recycles that Parcel.
 * The descriptor is kept next to the binder, and transact never writes it into the Parcel itself.
 */
package client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Sends parcels to a remote binder that serves descriptor.
 */
public class BinderProxy {
    public final IBinder remote;
    public final String descriptor;

    public BinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    // Sends data under code with no reply, then recycles it. A RemoteException passes undeclared.
    public void transact(Parcel data, int code) {
        try {
            // Flags 0 make a synchronous call, so this thread waits for the remote side even
            // though the null reply parcel drops any answer.
            remote.transact(code, data, null, 0);
        } catch (RemoteException e) {
            throw app.media.DelegatingCallback.sneakyThrow(e);
        } finally {
            // The finally recycles data whether the call returns or throws, so a caller must not
            // touch the parcel after transact.
            data.recycle();
        }
    }
}
