package gm.passion.app;

/**
 * Injects MainApp's fields; the singleton component implements it.
 */
public interface MainApp_GeneratedInjector {
  void injectMainApp(MainApp mainApp);
}
