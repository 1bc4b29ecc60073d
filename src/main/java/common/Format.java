/*
 * Describes a media format by its MIME type, which MimeTypeUtil.trackTypeOf maps to a track type.
 */
package common;

public final class Format {
    public final String mimeType;

    public Format(String mimeType) {
        this.mimeType = mimeType;
    }
}
