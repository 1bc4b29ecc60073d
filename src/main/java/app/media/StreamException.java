/*
 * An IOException that carries only a message, the type that StreamSource keeps as its pending
 * error.
 */
package app.media;

import java.io.IOException;

public final class StreamException extends IOException {
    public StreamException(String message) {
        super(message);
    }
}
