/*
 * Queries a content provider by URI into a Cursor, with close to release it.
 */
package fonts;

import android.database.Cursor;
import android.net.Uri;

public interface ProviderQuery {
    Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs);
    void close();
}
