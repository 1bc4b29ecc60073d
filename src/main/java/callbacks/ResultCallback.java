/*
 * Two callbacks: a bare diagnostic notice, and an install result with an int code and a
 * Serializable payload.
 */
package callbacks;

import java.io.Serializable;

public interface ResultCallback {
    void onDiagnostic();
    void onInstallResult(int code, Serializable data);
}
