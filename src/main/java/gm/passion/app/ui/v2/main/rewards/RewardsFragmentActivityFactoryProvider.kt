/*
 * Returns the host activity's default ViewModel factory on each call; requireActivity throws while
 * the fragment is unattached.
 */
package gm.passion.app.ui.v2.main.rewards

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class RewardsFragmentActivityFactoryProvider(
  private val fragment: Fragment,
) : Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity()
      .defaultViewModelProviderFactory
}
