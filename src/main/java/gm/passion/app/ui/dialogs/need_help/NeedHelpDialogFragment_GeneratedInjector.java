/*
 * Empty marker interface that the component is cast to during injection.
 */
package gm.passion.app.ui.dialogs.need_help;

public interface NeedHelpDialogFragment_GeneratedInjector {
}
