/*
 * Empty injector type that the tooltip dialog's component is cast to.
 */
package gm.passion.app.ui.read.onboarding.language;

public interface TooltipLanguageSettingsDialog_GeneratedInjector {
}
