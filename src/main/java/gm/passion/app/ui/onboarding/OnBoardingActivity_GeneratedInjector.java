/*
 * Type the activity component is cast to; it declares no members.
 */
package gm.passion.app.ui.onboarding;

public interface OnBoardingActivity_GeneratedInjector {
}
