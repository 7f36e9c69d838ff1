/*
 * Type the fragment component is cast to; it declares no members.
 */
package gm.passion.app.ui.onboarding.bubbles;

public interface BubbleGenresFragment_GeneratedInjector {
}
