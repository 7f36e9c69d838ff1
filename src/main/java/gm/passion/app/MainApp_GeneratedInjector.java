package gm.passion.app;

/**
 * Declares no members, so implementing it imposes no methods on the implementor.
 */
public interface MainApp_GeneratedInjector {
}
