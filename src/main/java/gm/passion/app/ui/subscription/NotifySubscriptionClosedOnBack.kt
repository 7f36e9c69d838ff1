/*
 * Posts an empty action_coins_sub_finish fragment result, then pops the back stack after 100 ms.
 */
package gm.passion.app.ui.subscription

import androidx.core.os.bundleOf

import kotlinx.coroutines.delay

suspend fun Subscription4Fragment.notifySubscriptionClosedOnBack() {
    activity?.supportFragmentManager?.setFragmentResult("action_coins_sub_finish", bundleOf())

    delay(100)
    controller.popBackStack()
}
