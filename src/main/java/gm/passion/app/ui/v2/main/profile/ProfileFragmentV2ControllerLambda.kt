/*
 * Supplies deferred actions chosen by the constructor id: id 0 returns the fragment's navigation
 * controller, and any other id opens the account-linking dialog and returns Unit.
 */
package gm.passion.app.ui.v2.main.profile

import androidx.navigation.fragment.findNavController

/** Lambdas of [ProfileFragmentV2]; [classId] selects the behaviour. */
internal class ProfileFragmentV2ControllerLambda(
    private val classId: Int,
    private val thisFragment: ProfileFragmentV2
) : () -> Any? {
  override fun invoke(): Any? {
    when (classId) {
      0 -> {
        val fragment = thisFragment
        return fragment.findNavController()
      }
      else -> {
        val viewModel = thisFragment.viewModel
        viewModel.openLinkFacebookAccountDialog()
        return Unit
      }
    }
  }
}
