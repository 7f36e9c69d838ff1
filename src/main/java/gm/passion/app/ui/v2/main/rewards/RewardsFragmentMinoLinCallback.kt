/*
 * Forwards each content-shown callback from the SDK to the fragment by running
 * logFreeOfferMinoLinShown through its launchInViewModel.
 */
package gm.passion.app.ui.v2.main.rewards

import com.minolin.tapsdk.callback.TRContentCallback

internal class RewardsFragmentMinoLinCallback(
  private val fragment: RewardsFragment,
) : TRContentCallback {
  override fun onMinoLinContentShown(placementTag: String) {
    fragment.launchInViewModel { logFreeOfferMinoLinShown() }
  }

  override fun onMinoLinContentDismissed(placementTag: String) {
  }
}
