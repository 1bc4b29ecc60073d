/*
 * A marker type for source factories, the type that SourceCreator.create returns.
 */
package factories;

public interface SourceFactory {
}
