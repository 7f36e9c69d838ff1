/*
 * Declares no members, so a component implementing it gains no injection methods.
 */
package gm.passion.app.ui.main.profile.settings;

public interface PhotoSelectionBottomDialog_GeneratedInjector {
}
