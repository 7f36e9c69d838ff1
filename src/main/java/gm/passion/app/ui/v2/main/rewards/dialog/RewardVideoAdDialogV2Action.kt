package gm.passion.app.ui.v2.main.rewards.dialog

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

// Action 0 asks the caller to show a rewarded video; any other action just closes the dialog.
internal class RewardVideoAdDialogV2Action(

    private val dialog: RewardVideoAdDialogV2,

    private val actionId: Int

): () -> Unit {
    override operator fun invoke() {
        when (actionId) {
            0 -> {
                val fragment = this.dialog
                // The result is set before dismissing, so the caller gets it first. Dismissal then
                // also sends request_update from onDismiss.
                fragment.setFragmentResult("rewarded_video_request", bundleOf(Pair("rewarded_video_request_show", true)))
                fragment.dismissAllowingStateLoss()
            }
            else -> {
                this.dialog.dismissAllowingStateLoss()
            }
        }
    }
}
