/*
 * Static helper that casts any object to
 * AccessibilityManager.AccessibilityServicesStateChangeListener; a non-matching object throws
 * ClassCastException, while null passes through as null.
 */
package androidx.compose.material3.internal;

import android.view.accessibility.AccessibilityManager;

public abstract class Q_2 {
    public static AccessibilityManager.AccessibilityServicesStateChangeListener a(Object listener) {
        return (AccessibilityManager.AccessibilityServicesStateChangeListener) listener;
    }
}
