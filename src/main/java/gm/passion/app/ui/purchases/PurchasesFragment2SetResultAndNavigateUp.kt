/*
 * Waits 300 ms, posts an empty chapter-unlock result through the activity's fragment manager, then
 * navigates up.
 */
package gm.passion.app.ui.purchases

import androidx.core.os.bundleOf

import kotlinx.coroutines.delay

internal suspend fun PurchasesFragment2.setResultAndNavigateUp() {
    delay(300)
    // With no activity, no result is posted, but navigateUp still runs.
    activity?.supportFragmentManager?.let {
        it.setFragmentResult("request_chapter_unlock_after_purchase", bundleOf())
    }
    controller.navigateUp()
}
