/*
 * Empty type that the fragment component is cast to during
 * RequestNotificationPermissionCoinsFragment's attach.
 */
package gm.passion.app.ui.notifications.second_show;

public interface RequestNotificationPermissionCoinsFragment_GeneratedInjector {
}
