/*
 * Receives a format change with its track type, selection reason and data, and a media time.
 */
package events;

public interface FormatListener {
    void onFormatChanged(int trackType, common.Format format, int selectionReason, Object selectionData, long mediaTimeUs);
}
