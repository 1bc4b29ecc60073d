/*
 * Holds a live configuration; EMPTY is built from a fresh SettingsBuilder, and Example's timeline
 * uses it.
 */
package player;

public final class MediaItem {
    public static final MediaItem EMPTY = new MediaItem(new SettingsBuilder().build());
    public final LiveConfiguration liveConfiguration;

    public MediaItem(LiveConfiguration liveConfiguration) {
        this.liveConfiguration = liveConfiguration;
    }
}
