/*
 * Empty interface the welcome fragment's component is cast to for injection.
 */
package gm.passion.app.ui.v2.auth.welcome;

public interface WelcomeV2Fragment_GeneratedInjector {
}
