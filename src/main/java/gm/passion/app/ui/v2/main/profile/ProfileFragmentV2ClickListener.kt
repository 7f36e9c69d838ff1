/*
 * Routes a tap on the profile screen to a view-model or player action chosen by the integer given
 * at construction, not by the tapped view. Cases 3 to 5 all act on the same continue-reading book.
 */
package gm.passion.app.ui.v2.main.profile

import android.view.View

import gm.passion.app.ui.auth.AuthActivity

/** Click listener for [ProfileFragmentV2]; [classId] selects the handled view. */
internal class ProfileFragmentV2ClickListener(
    private val classId: Int,
    private val fragment: ProfileFragmentV2
) : View.OnClickListener {
  override fun onClick(view: View) {
    when (classId) {
      0 -> fragment.viewModel.goToBillingScreen()
      // A null or false result both count as signed in, so editing opens unless anonymity is
      // confirmed.
      1 -> if (fragment.viewModel.authManager.isUserAnon().data != true) {
        fragment.viewModel.openProfileEditing()
      } else {
        // Anonymous users have to sign in before editing the profile
        AuthActivity.start(fragment.requireContext(), "profile")
      }
      2 -> fragment.viewModel.openSettings()
      // If the current value, its data or its first component is null, the tap does nothing.
      3 -> (fragment.viewModel.continueReadingBook.value?.data)?.first?.let {
        fragment.viewModel.openBook(it, 7)
      }
      4 -> (fragment.viewModel.continueReadingBook.value?.data)?.first?.let {
        fragment.viewModel.openListenBook(it, 7)
      }
      else -> (fragment.viewModel.continueReadingBook.value?.data)?.first?.let {
        fragment.playerViewModel.playPauseFromTabs(it)
      }
    }
  }
}
