/*
 * Fixes a media item's URI, MIME type, DRM, stream keys, cache key, subtitles and tag at
 * construction, with no argument checked, so any of them may be null. The lists are held by
 * reference, not copied.
 */
package player;

import android.net.Uri;

import java.util.List;

public final class LocalSettings {
    public final Uri uri;
    public final String mimeType;
    public final DrmSettings drm;
    public final List streamKeys;
    public final String customCacheKey;
    public final immutable.ImmutableArrayList subtitles;
    public final Object tag;

    public LocalSettings(Uri uri, String mimeType, DrmSettings drm, List streamKeys, String customCacheKey, immutable.ImmutableArrayList subtitles, Object tag) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.drm = drm;
        this.streamKeys = streamKeys;
        this.customCacheKey = customCacheKey;
        this.subtitles = subtitles;
        this.tag = tag;
    }
}
