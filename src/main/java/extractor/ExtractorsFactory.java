/*
 * A marker interface for factories of extractors, with no methods.
 */
package extractor;

public interface ExtractorsFactory {
}
