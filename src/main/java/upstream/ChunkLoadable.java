/*
 * A marker type for chunks that a chunk loader can load.
 */
package upstream;

public interface ChunkLoadable {
}
