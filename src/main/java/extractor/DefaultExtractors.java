/*
 * The ExtractorsFactory implementation, with no members of its own; ProgressiveFactory holds one.
 */
package extractor;

public final class DefaultExtractors implements ExtractorsFactory {
}
