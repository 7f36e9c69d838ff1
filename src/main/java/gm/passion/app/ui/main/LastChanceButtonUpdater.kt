/*
 * Sets the last-chance offer button's visibility from a suspending view-model use case, queried
 * afresh on every update call.
 */
package gm.passion.app.ui.main

import gm.passion.app.util.extensions.gone
import gm.passion.app.util.extensions.visible

/**
 * Class used to update Last Chance button visibility.
 */
internal class LastChanceButtonUpdater(private val activity: MainWrapperActivity) {

    /**
     * Entry point.
     */
    suspend fun update() {
        // Must run in a coroutine, since the use case suspends.
        val shouldShowButton = activity.viewModel.isShowThreeSubLastChanceTimerButtonUseCase()

        if (shouldShowButton) {
            activity.binding.lastChanceOfferBtn.visible()
        } else {
            activity.binding.lastChanceOfferBtn.gone()
        }
    }
}
