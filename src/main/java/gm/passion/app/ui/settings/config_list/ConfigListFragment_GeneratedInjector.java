package gm.passion.app.ui.settings.config_list;

/**
 * Declares no injection methods; the component only needs to implement it.
 */
public interface ConfigListFragment_GeneratedInjector {
}
