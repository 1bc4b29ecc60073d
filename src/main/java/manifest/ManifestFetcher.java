/*
 * Two mutable public fields, a released flag and a listener, with no behaviour of their own.
 */
package manifest;

public final class ManifestFetcher {
    public boolean released;
    public Object listener;
}
