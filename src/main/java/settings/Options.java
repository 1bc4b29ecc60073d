/*
 * A marker interface for options, which SourceBinding pairs with a provider.
 */
package settings;

public interface Options {
}
