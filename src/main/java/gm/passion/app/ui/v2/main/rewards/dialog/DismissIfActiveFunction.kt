package gm.passion.app.ui.v2.main.rewards.dialog


// Dismisses the dialog only while its activity is still present and not finishing
class DismissIfActiveFunction(private val receiver: ReadingRewardDialogV2) : Function0<Unit> {
    /**
     * Dismisses only while an activity exists and is not finishing. Dismissing with state loss
     * avoids throwing after the state is saved.
     */
    override fun invoke() {
        val fragment = this.receiver as ReadingRewardDialogV2
        if (fragment.activity != null && fragment.activity?.isFinishing == false) {
            fragment.dismissAllowingStateLoss()
        }
    }
}
