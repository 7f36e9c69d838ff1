/*
 * Empty marker interface that Hilt_DailyRewardClaimCoinsAdDialogV2 casts the fragment component to
 * while attaching.
 */
package gm.passion.app.ui.v2.main.rewards.dialog;

public interface DailyRewardClaimCoinsAdDialogV2_GeneratedInjector {
}
