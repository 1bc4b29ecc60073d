/*
 * A BinderProxy with nothing added, typed for ServiceClient.
 */
package service;

import android.os.IBinder;

public final class ServiceProxy extends client.BinderProxy {
    public ServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
