package id3;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * A text frame (an id that starts with T) holds its text, decoded by its encoding byte, with
 * trailing NULs dropped. Any other frame, or another encoding byte, keeps its bytes.
 */
public final class Id3Frame {
    private static final Charset[] ENCODINGS = {StandardCharsets.ISO_8859_1, StandardCharsets.UTF_16, StandardCharsets.UTF_16BE, StandardCharsets.UTF_8};
    public final String id;
    public final Object value;

    public Id3Frame(String id, byte[] body) {
        this.id = id;
        if (id.startsWith("T") && body.length > 0 && body[0] >= 0 && body[0] < ENCODINGS.length) {
            this.value = new String(body, 1, body.length - 1, ENCODINGS[body[0]]).replaceAll("\u0000+$", "");
        } else {
            this.value = body;
        }
    }
}
