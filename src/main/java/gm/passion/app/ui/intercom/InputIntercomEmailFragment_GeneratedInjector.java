/*
 * Marker interface without members, used only as the component's cast target.
 */
package gm.passion.app.ui.intercom;

public interface InputIntercomEmailFragment_GeneratedInjector {
}
