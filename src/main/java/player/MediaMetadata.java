package player;

public final class MediaMetadata {
    public static final MediaMetadata EMPTY = new MediaMetadata();
}
