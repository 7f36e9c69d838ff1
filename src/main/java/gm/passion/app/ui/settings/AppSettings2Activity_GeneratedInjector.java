/*
 * Declares no methods; Hilt_AppSettings2Activity casts its component to this interface once its
 * context exists.
 */
package gm.passion.app.ui.settings;

public interface AppSettings2Activity_GeneratedInjector {
}
