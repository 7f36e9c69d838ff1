package gm.passion.app.ui.v2.main.profile

import androidx.core.view.isVisible
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * What the profile screen follows while it is started: the messages button shows only while the
 * view model says the messenger can be opened.
 */
internal suspend fun ListenToUpdatesBlock(fragment: ProfileFragmentV2) {
    coroutineScope {
        launch {
            fragment.viewModel.messagesButtonStateFlow.collect { fragment.binding.btMessages.isVisible = it }
        }
    }
}
