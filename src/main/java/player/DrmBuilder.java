/*
 * Mutable DRM fields that a caller sets before DrmSettings copies them.
 */
package player;

import android.net.Uri;

import java.util.UUID;

public final class DrmBuilder {
    public final int kind;
    public Uri licenseUri;
    public UUID scheme;

    public DrmBuilder(int kind) {
        this.kind = kind;
    }
}
