/*
 * Sends each format change to every registered listener, in the order they were added.
 */
package events;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listeners that format changes are told to.
 */
public final class EventList extends CopyOnWriteArrayList<FormatListener> {
    public void notifyFormatChanged(int trackType, common.Format format, int selectionReason, Object selectionData, long mediaTimeUs) {
        // Iterating a CopyOnWriteArrayList walks a snapshot, so a listener added or removed during
        // the loop does not change this round. An exception from one listener stops the rest.
        for (FormatListener listener : this) {
            listener.onFormatChanged(trackType, format, selectionReason, selectionData, mediaTimeUs);
        }
    }
}
