package gm.passion.app.util.firebase;

/**
 * Declares no methods. The service's generated component is cast to this type before use.
 */
public interface FCMService_GeneratedInjector {
}
