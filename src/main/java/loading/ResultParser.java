/*
 * Turns the stream opened for a URI into a parsed result of any type.
 */
package loading;

import android.net.Uri;

public interface ResultParser {
    Object fetchUri(Uri uri, datasource.SourceInputStream inputStream);
}
