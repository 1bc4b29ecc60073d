/*
 * Has no fields of its own, and NONE is a shared instance that fields such as Period.adState can
 * point to.
 */
package ads;

public final class AdState {
    public static final AdState NONE = new AdState();
}
