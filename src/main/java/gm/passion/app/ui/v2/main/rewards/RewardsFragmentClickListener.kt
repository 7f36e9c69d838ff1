/*
 * Routes a click on the rewards screen to one action, chosen by the classId given at construction.
 * Cases 1 and 2 and the fallback read the first element of the continue-reading book's data pair,
 * and they do nothing while it is null. Case 0 opens billing instead.
 */
package gm.passion.app.ui.v2.main.rewards

import android.view.View
import gm.passion.app.R

class RewardsFragmentClickListener(private val fragment: RewardsFragment,
    private val classId:Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(classId){
            1->{
                // Value, data and first are all read null-safely, so a state that has not loaded
                // or holds no data skips the open.
                val book = (fragment.viewModel.continueReadingBook.value)?.data?.first
                if (book != null) {
                    fragment.viewModel.openBook(book)
                }
            }
            0->{
                // The store event is logged and billing opened only while the current destination
                // is the rewards tab.
                if (fragment.controller.currentDestination?.id == R.id.nav_rewards) {
                    fragment.viewModel.analytics.analytics.logEvent(
                        "store_button", mapOf(
                            "place" to "rewards_screen"
                        )
                    )
                    fragment.launchInViewModel { goToBillingScreen() }
                }

            }
            2->{
                val book = (fragment.viewModel.continueReadingBook.value)?.data?.first
                if (book != null) {
                    fragment.viewModel.openListenBook(book)
                }
            }
            else->{
                val book = (fragment.viewModel.continueReadingBook.value)?.data?.first
                if (book != null) {
                    // Any classId other than 0, 1 or 2 toggles playback through the player view
                    // model.
                    fragment.playerViewModel.playPauseFromTabs(book)
                }
            }
        }

    }

}
