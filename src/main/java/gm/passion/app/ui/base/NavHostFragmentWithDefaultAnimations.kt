/*
 * Nav host fragment that registers FragmentNavigatorWithDefaultAnimations under the fragment
 * navigator name after the standard controller setup, replacing the default navigator for its
 * child fragments.
 */
package gm.passion.app.ui.base

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

@Suppress("unused")
class NavHostFragmentWithDefaultAnimations: NavHostFragment() {

	override fun onCreateNavController(navController: NavController) {
		super.onCreateNavController(navController)
		navController.navigatorProvider.addNavigator(FragmentNavigatorWithDefaultAnimations(requireContext(), childFragmentManager, id))
	}

}
