/*
 * A mutable box that holds one untyped instance, null until it is assigned.
 */
package player;

public final class PlayerHolder {
    public Object instance;
}
