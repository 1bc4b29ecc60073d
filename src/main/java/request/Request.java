/*
 * A Bundle of values that writeToParcel writes as one entry, so a reader takes it back with
 * readBundle at the same place.
 */
package request;

import android.os.Bundle;
import android.os.Parcel;

public final class Request {
    public final Bundle values;

    public Request(Bundle values) {
        this.values = values;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(values);
    }
}
