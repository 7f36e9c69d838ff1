/*
 * Empty interface that the component is cast to when this dialog is injected.
 */
package gm.passion.app.ui.dialogs.welcome;

public interface WelcomeOfferDialogV2_GeneratedInjector {
}
