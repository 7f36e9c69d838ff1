/*
 * Empty interface; Hilt_ReadingPreferencesFragment casts its component to this type.
 */
package gm.passion.app.ui.main.profile.reading_preferences;

public interface ReadingPreferencesFragment_GeneratedInjector {
}
