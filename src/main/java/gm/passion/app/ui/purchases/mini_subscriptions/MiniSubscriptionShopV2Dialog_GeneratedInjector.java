/*
 * Marker interface that this sheet's Hilt component must implement.
 */
package gm.passion.app.ui.purchases.mini_subscriptions;

public interface MiniSubscriptionShopV2Dialog_GeneratedInjector {
}
