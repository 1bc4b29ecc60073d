// Stand-in for the remote service that DelegatingCallback.sendRequest calls, which runs in
// another app. It reads the request as sendRequest writes it and answers through the result
// binder with the request's Bundle.
package host;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteService extends Binder {
    public final String descriptor;

    public RemoteService(String descriptor) {
        this.descriptor = descriptor;
    }

    /**
     * Unlike Binder's own onTransact, this override never calls super, so interface and dump
     * transactions are not answered by Binder.
     */
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        data.enforceInterface(descriptor);
        Bundle request = data.readInt() == service.ParcelUtils.FLAG ? data.readBundle(getClass().getClassLoader()) : null;
        IBinder result = data.readStrongBinder();
        Parcel answer = Parcel.obtain();
        answer.writeBundle(request);
        try {
            return result.transact(code, answer, null, 0);
        } finally {
            answer.recycle();
        }
    }
}
