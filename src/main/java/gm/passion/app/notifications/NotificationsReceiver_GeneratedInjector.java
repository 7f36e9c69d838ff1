package gm.passion.app.notifications;

/**
 * Declares no methods. The receiver's generated component is cast to this type before use.
 */
public interface NotificationsReceiver_GeneratedInjector {
}
