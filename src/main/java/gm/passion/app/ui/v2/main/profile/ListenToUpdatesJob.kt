/*
 * Calls ListenToUpdatesBlock each time the fragment's view reaches STARTED; run suspends until
 * that view is destroyed.
 */
package gm.passion.app.ui.v2.main.profile

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class ListenToUpdatesJob(private val fragment: ProfileFragmentV2) {

    suspend fun run() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ListenToUpdatesBlock(fragment)
        }
    }

}
