/*
 * Stores a size and a kind, both fixed at construction.
 */
package pool;

public final class ObjectPool {
    public final int size;
    public final int kind;

    public ObjectPool(int size, int kind) {
        this.size = size;
        this.kind = kind;
    }
}
