/*
 * A marker interface with no methods, usable only as a type.
 */
package app.media;

public interface MediaFactory {
}
