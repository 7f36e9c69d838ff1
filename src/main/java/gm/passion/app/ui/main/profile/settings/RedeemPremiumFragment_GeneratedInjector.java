/*
 * Empty type that the fragment component is cast to during RedeemPremiumFragment's attach.
 */
package gm.passion.app.ui.main.profile.settings;

public interface RedeemPremiumFragment_GeneratedInjector {
}
