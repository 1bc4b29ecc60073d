/*
 * Copies the license URI and scheme out of a builder into final fields, so later changes to the
 * builder do not reach it.
 */
package player;

import android.net.Uri;

import java.util.UUID;

public final class DrmSettings {
    public final Uri licenseUri;
    public final UUID scheme;

    public DrmSettings(DrmBuilder builder) {
        this.licenseUri = builder.licenseUri;
        this.scheme = builder.scheme;
    }
}
