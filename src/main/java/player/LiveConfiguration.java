/*
 * Carries no fields; SettingsBuilder.build returns a new one on each call.
 */
package player;

public final class LiveConfiguration {
}
