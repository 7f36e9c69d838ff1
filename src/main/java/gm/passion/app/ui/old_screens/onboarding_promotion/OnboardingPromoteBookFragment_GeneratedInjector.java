/*
 * Empty marker interface; the dialog fragment's component is cast to it on attach.
 */
package gm.passion.app.ui.old_screens.onboarding_promotion;

public interface OnboardingPromoteBookFragment_GeneratedInjector {
}
