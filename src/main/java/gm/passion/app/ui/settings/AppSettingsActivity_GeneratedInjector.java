package gm.passion.app.ui.settings;

/**
 * The activity component implements it; Hilt_AppSettingsActivity injects through it.
 */
public interface AppSettingsActivity_GeneratedInjector {
  void injectAppSettingsActivity(AppSettingsActivity activity);
}
