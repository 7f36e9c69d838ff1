/*
 * Pairs a LanguageSelectionData entry with a mutable flag marking its selection.
 */
package gm.passion.app.models

data class SelectedLanguage(val language: LanguageSelectionData, var selected: Boolean)
