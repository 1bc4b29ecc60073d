/*
 * Two mutable public fields, a released flag and a listener, with no behaviour of their own.
 */
package chunk;

public final class ChunkFetcher {
    public boolean released;
    public Object listener;
}
