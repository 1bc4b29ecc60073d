/*
 * An a_2 client whose service is the given ServiceProxy, returned by q.
 */
package service;

public final class ServiceClient extends com.google.android.gms.common.internal.a_2 {
    public ServiceClient(ServiceProxy proxy) {
        super(proxy);
    }
}
