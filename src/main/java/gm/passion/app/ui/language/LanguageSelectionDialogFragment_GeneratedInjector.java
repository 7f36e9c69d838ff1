/*
 * Memberless interface the component is cast to when injecting this fragment.
 */
package gm.passion.app.ui.language;

public interface LanguageSelectionDialogFragment_GeneratedInjector {
}
