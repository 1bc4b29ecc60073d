// Stand-in for AndroidX's ProfileInstallReceiver, which no reached registry serves. It only gives
// DelegatingCallback a BroadcastReceiver to set result codes on; it does nothing on receive.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ProfileInstallReceiver extends BroadcastReceiver {
    /**
     * Unlike the AndroidX receiver, which acts on its profile install and skip actions, this stub
     * ignores every intent.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
