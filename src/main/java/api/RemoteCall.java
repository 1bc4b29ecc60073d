/*
 * One operation, sendRequest, which is given a client and a completion source for the outcome.
 */
package api;

public interface RemoteCall {
    void sendRequest(Object client, Object completionSource);
}
