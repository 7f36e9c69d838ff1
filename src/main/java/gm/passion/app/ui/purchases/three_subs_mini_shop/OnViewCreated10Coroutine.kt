/*
 * Runs the timer collection only while the dialog's lifecycle is at least CREATED;
 * repeatOnLifecycle cancels it below that state and restarts it fresh on return.
 */
package gm.passion.app.ui.purchases.three_subs_mini_shop

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class OnViewCreated10Coroutine(private val dialog: ThreeSubscriptionsMiniShopDialog) {
    suspend operator fun invoke() {
        dialog.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            OnViewCreated10ChildCoroutine(dialog).invoke()
        }
    }
}
