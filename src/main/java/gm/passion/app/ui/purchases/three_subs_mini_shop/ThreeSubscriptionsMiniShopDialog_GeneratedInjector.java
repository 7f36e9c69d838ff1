/*
 * Empty injector type that the mini shop dialog's component is cast to.
 */
package gm.passion.app.ui.purchases.three_subs_mini_shop;

public interface ThreeSubscriptionsMiniShopDialog_GeneratedInjector {
}
