/*
 * Closes the dialog when invoked, but only while its activity exists and is not finishing,
 * allowing state loss.
 */
package gm.passion.app.ui.v2.main.rewards.daily_rewards

class LostDailyRewardStreakDialogDismissAction(private val dialog: LostDailyRewardStreakDialog) :
    () -> Unit {
    override fun invoke() {
        if (dialog.activity != null && dialog.activity?.isFinishing == false) {
            dialog.dismissAllowingStateLoss()
        }
    }
}
