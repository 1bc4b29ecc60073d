/*
 * Holds a shuffled order of indices together with its inverse: shuffled[j] is the index at
 * position j, and inverse[i] is the position of index i. cloneAndInsert returns a new order with
 * insertionCount new indices placed at random positions, with existing indices shifted up. The new
 * order gets a fresh Random seeded from this one, so this object is never changed.
 */
package app.media;

import java.util.Arrays;
import java.util.Random;

public final class ShuffledOrder {

    public final int[] inverse;
    public final Random random;
    public final int[] shuffled;

    public ShuffledOrder() {
        this(new Random());
    }

    public ShuffledOrder(Random random) {
        this(new int[0], random);
    }

    public final ShuffledOrder cloneAndInsert(int insertionIndex, int insertionCount) {
        int[] insertionPoints = new int[insertionCount];
        int[] insertionValues = new int[insertionCount];
        for (int k = 0; k < insertionCount; ++k) {
            insertionPoints[k] = random.nextInt(shuffled.length + 1);
            // This builds the new values insertionIndex onward in random order, one swap per step.
            int swapIndex = random.nextInt(k + 1);
            insertionValues[k] = insertionValues[swapIndex];
            insertionValues[swapIndex] = k + insertionIndex;
        }
        // Sorting lets a single left-to-right merge place the insertions, and equal points put
        // several new values side by side.
        Arrays.sort(insertionPoints);
        int[] newShuffled = new int[shuffled.length + insertionCount];
        int index = 0;
        int oldIndex = 0;
        for (int i = 0; i < shuffled.length + insertionCount; ++i) {
            if (index < insertionCount && oldIndex == insertionPoints[index]) {
                newShuffled[i] = insertionValues[index++];
                continue;
            }
            newShuffled[i] = shuffled[oldIndex++];
            // Old values at or above insertionIndex move up by the count; inserting 2 at index 1
            // turns old value 1 into 3.
            if (newShuffled[i] >= insertionIndex) {
                newShuffled[i] += insertionCount;
            }
        }
        return new ShuffledOrder(newShuffled, new Random(random.nextLong()));
    }

    public ShuffledOrder(int[] shuffled, Random random) {
        this.shuffled = shuffled;
        this.random = random;
        inverse = new int[shuffled.length];
        // shuffled must hold each of 0 to length-1 exactly once for every inverse entry to be
        // filled.
        for (int j = 0; j < shuffled.length; j++) {
            inverse[shuffled[j]] = j;
        }
    }
}
