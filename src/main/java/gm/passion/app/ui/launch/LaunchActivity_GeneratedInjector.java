/*
 * Empty interface; Hilt_LaunchActivity casts its component to this type.
 */
package gm.passion.app.ui.launch;

public interface LaunchActivity_GeneratedInjector {
}
