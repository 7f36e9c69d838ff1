/*
 * Runs errFlow collection only while the fragment's view is at least STARTED. Collection is
 * cancelled below that state and restarted on each new start.
 */
package gm.passion.app.ui.purchases

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class ErrFlowRepeatOnLifecycle(private val fragment: PurchasesFragment2) {
    suspend fun execute() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ErrFlowCollectBlock(fragment).execute()
        }
    }
}
