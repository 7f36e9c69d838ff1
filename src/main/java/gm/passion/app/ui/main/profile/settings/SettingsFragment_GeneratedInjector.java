/*
 * Empty type that the fragment component is cast to during SettingsFragment's attach.
 */
package gm.passion.app.ui.main.profile.settings;

public interface SettingsFragment_GeneratedInjector {
}
