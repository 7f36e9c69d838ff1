/*
 * Sends each error from the view model's error flow to sendErrorMessage while the fragment's view
 * is at least STARTED.
 */
package gm.passion.app.ui.v2.main.rewards

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun sendErrorMessagesWhenStarted(fragment: RewardsFragment){
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        fragment.viewModel.errFlow.collect(RewardsFragmentErrorCollector(fragment,0))


    }

}
