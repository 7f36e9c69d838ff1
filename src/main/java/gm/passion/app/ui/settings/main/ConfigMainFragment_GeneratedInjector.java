/*
 * Empty interface that the matching Hilt_ base class casts its component to.
 */
package gm.passion.app.ui.settings.main;

public interface ConfigMainFragment_GeneratedInjector {
}
