/*
 * A constant class; FLAG is the int that marks a parcelable as present.
 */
package service;

public final class ParcelUtils {
    // Written before a parcelable that is present.
    public static final int FLAG = 1;
}
