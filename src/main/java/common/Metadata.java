/*
 * Wraps a list of entries, such as the frames Id3Decoder collects, keeping the list it is given
 * without a copy.
 */
package common;

import java.util.List;

public final class Metadata {
    public final List entries;

    public Metadata(List entries) {
        this.entries = entries;
    }
}
