/*
 * Marker interface that this dialog's Hilt component must implement.
 */
package gm.passion.app.ui.purchases.failstate;

public interface PurchaseFailedDialog_GeneratedInjector {
}
