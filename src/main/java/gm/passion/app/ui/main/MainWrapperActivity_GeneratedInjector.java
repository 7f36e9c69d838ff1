package gm.passion.app.ui.main;

/**
 * Cast target for generatedComponent() in Hilt_MainWrapperActivity. It declares no methods.
 */
public interface MainWrapperActivity_GeneratedInjector {
}
