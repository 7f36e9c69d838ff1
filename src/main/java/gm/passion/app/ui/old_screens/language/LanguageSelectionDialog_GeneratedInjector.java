/*
 * Empty marker interface that the language dialog's component is cast to on attach.
 */
package gm.passion.app.ui.old_screens.language;

public interface LanguageSelectionDialog_GeneratedInjector {
}
