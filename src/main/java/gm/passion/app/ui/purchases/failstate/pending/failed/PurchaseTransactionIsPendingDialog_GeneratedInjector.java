/*
 * Marker interface that this dialog's Hilt component is expected to implement.
 */
package gm.passion.app.ui.purchases.failstate.pending.failed;

public interface PurchaseTransactionIsPendingDialog_GeneratedInjector {
}
