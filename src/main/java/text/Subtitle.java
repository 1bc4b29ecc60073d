/*
 * Declares subtitle queries: skipping data and listing samples by time, track type, and seek
 * positions by index.
 */
package text;

import java.util.List;

public interface Subtitle {
    int skipData(long timeUs);
    int getTrackType();
    long getAdjustedSeekPositionUs(int index);
    List getSampleList(long timeUs);
}
