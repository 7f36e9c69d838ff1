package gm.passion.app.ui.onboarding.language;

/**
 * Cast target for the component in onAttach. A component lacking it fails the cast.
 */
public interface OnboardingLanguageSelectionDialogFragment_GeneratedInjector {
}
