/*
 * Maps a MIME type to a track number by the top-level type it starts with.
 */
package util;

public final class MimeTypeUtil {
    // audio/… is 1, video/… 2, text/… 3, image/… 4; anything else, or null, is -1.
    public static int trackTypeOf(String mimeType) {
        if (mimeType == null) {
            return -1;
        }
        String[] tops = {"audio/", "video/", "text/", "image/"};
        for (int i = 0; i < tops.length; i++) {
            // Matching is by a case-sensitive prefix, so video/mp4 gives 2 but Video/mp4 gives -1,
            // and the index plus one gives 1 through 4.
            if (mimeType.startsWith(tops[i])) {
                return i + 1;
            }
        }
        return -1;
    }
}
