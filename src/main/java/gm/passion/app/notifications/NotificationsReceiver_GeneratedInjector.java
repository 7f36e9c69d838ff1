package gm.passion.app.notifications;

/**
 * The receiver's generated component (the singleton component) is cast to this type to inject it.
 */
public interface NotificationsReceiver_GeneratedInjector {
  void injectNotificationsReceiver(NotificationsReceiver receiver);
}
