package gm.passion.app.util.firebase;

/**
 * The service's generated component is cast to this type to inject it.
 */
public interface FCMService_GeneratedInjector {
  void injectFCMService(FCMService service);
}
