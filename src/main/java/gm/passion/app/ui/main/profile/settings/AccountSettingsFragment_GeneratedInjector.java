/*
 * Empty interface; Hilt_AccountSettingsFragment casts its component to this type.
 */
package gm.passion.app.ui.main.profile.settings;

public interface AccountSettingsFragment_GeneratedInjector {
}
