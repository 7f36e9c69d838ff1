/*
 * Checked exception that carries only a message string and no cause, so callers must catch or
 * declare it.
 */
package gm.passion.app.domain.billing;

public final class PurchaseNetworkException extends Exception {
    public PurchaseNetworkException(String message) {
        super(message);
    }
}
