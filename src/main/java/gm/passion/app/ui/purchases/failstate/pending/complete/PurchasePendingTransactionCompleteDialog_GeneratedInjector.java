/*
 * Marker interface that this dialog's Hilt component has to implement.
 */
package gm.passion.app.ui.purchases.failstate.pending.complete;

public interface PurchasePendingTransactionCompleteDialog_GeneratedInjector {
}
