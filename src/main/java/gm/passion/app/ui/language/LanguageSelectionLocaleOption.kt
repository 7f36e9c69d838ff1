/*
 * Maps a selected language to its locale string, for joining locales.
 */
package gm.passion.app.ui.language

import gm.passion.app.models.SelectedLanguage

val languageSelectionLocaleOption : (SelectedLanguage) -> String = {
    it.language.locale
}
