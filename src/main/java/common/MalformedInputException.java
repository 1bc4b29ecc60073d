/*
 * An IOException for input that cannot be parsed, carrying a message and a cause. The static
 * create is a shorthand for the constructor and adds nothing else.
 */
package common;

import java.io.IOException;

public final class MalformedInputException extends IOException {
    public MalformedInputException(String message, Throwable cause) {
        super(message, cause);
    }

    public static MalformedInputException create(String message, Throwable cause) {
        return new MalformedInputException(message, cause);
    }
}
