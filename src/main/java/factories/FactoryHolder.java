/*
 * Holds one untyped extractors reference, fixed at construction.
 */
package factories;

public final class FactoryHolder {
    public final Object extractors;

    public FactoryHolder(Object extractors) {
        this.extractors = extractors;
    }
}
