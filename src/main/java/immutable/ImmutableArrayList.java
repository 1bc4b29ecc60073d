/*
 * An unmodifiable List view whose get and size read the array directly. AbstractList supplies the
 * rest and throws UnsupportedOperationException for add, set and remove. The array is not copied,
 * so a later write to it shows through the list.
 */
package immutable;

import java.util.AbstractList;

/**
 * An unmodifiable list over the array it is given.
 */
public final class ImmutableArrayList extends AbstractList {
    public static final ImmutableArrayList EMPTY = new ImmutableArrayList(new Object[0]);
    public final Object[] array;

    public ImmutableArrayList(Object[] array) {
        this.array = array;
    }

    @Override
    public Object get(int index) {
        // An index outside the array throws ArrayIndexOutOfBoundsException, a subclass of the
        // IndexOutOfBoundsException that List requires.
        return array[index];
    }

    @Override
    public int size() {
        return array.length;
    }
}
