/*
 * Checked exception holding just a message with no wrapped cause; throwers must declare it and
 * callers must handle it.
 */
package gm.passion.app.domain.billing;

public final class PurchaseStoreException extends Exception {
    public PurchaseStoreException(String message) {
        super(message);
    }
}
