/*
 * The Options implementation, with nothing of its own.
 */
package settings;

public final class DefaultOptions implements Options {
}
