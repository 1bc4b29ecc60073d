/*
 * A FilterInputStream that adds nothing, so every call goes straight to the wrapped stream.
 */
package datasource;

import java.io.FilterInputStream;
import java.io.InputStream;

public final class SourceInputStream extends FilterInputStream {
    public SourceInputStream(InputStream in) {
        super(in);
    }
}
