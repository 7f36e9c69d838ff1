/*
 * Empty type that the component is cast to when the fragment attaches.
 */
package gm.passion.app.ui.auth.email;

public interface InputPasswordFragment_GeneratedInjector {
}
