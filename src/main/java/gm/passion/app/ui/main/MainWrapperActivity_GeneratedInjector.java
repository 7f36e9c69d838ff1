package gm.passion.app.ui.main;

/**
 * Cast target for generatedComponent() in Hilt_MainWrapperActivity, which injects through it.
 */
public interface MainWrapperActivity_GeneratedInjector {
  void injectMainWrapperActivity(MainWrapperActivity activity);
}
