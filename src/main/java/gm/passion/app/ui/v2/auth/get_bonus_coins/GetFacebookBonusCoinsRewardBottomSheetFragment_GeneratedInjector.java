/*
 * Empty injector type that the bottom sheet component must implement.
 */
package gm.passion.app.ui.v2.auth.get_bonus_coins;

public interface GetFacebookBonusCoinsRewardBottomSheetFragment_GeneratedInjector {
}
