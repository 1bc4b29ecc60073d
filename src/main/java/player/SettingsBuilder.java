/*
 * build returns a new LiveConfiguration on each call, and the builder keeps no state.
 */
package player;

public final class SettingsBuilder {
    public LiveConfiguration build() {
        return new LiveConfiguration();
    }
}
