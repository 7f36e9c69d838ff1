/*
 * Turns the fragment's ads banner timer off when the list is empty or its first WorkInfo has
 * succeeded, and on otherwise.
 */
package gm.passion.app.ui.purchases

import androidx.work.WorkInfo

class AdsBannerTimerUpdater(private val fragment: PurchasesFragment2) : (List<WorkInfo>) -> Unit {
    override fun invoke(list: List<WorkInfo>) {
        if (list.isNotEmpty()) {
            val workInfo = list.first()
            val state: WorkInfo.State = workInfo.state

            if (state == WorkInfo.State.SUCCEEDED &&
                state.isFinished) {
                fragment.adsBannerTimerState(false)
            } else {
                // Entries after the first are ignored, and states such as RUNNING, ENQUEUED or
                // FAILED keep the timer on.
                fragment.adsBannerTimerState(true)
            }
        } else {
            fragment.adsBannerTimerState(false)
        }
    }
}
