/*
 * Empty type that the fragment component is cast to during RequestNotificationPermissionFragment's
 * attach.
 */
package gm.passion.app.ui.notifications;

public interface RequestNotificationPermissionFragment_GeneratedInjector {
}
