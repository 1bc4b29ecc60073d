/*
 * Supplies one untyped value on demand through get.
 */
package supply;

public interface ValueSupplier {
    Object get();
}
