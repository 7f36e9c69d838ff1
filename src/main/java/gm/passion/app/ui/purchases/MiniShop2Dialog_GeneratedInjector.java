/*
 * Type the dialog component is cast to; it declares no members.
 */
package gm.passion.app.ui.purchases;

public interface MiniShop2Dialog_GeneratedInjector {
}
