/*
 * Fragment navigator that adds slide animations wherever a navigation call leaves them unset. When
 * navigator extras are given, the caller's options pass through unchanged. When there are no
 * options, the default slide set is used. Otherwise a copy keeps the caller's launch and pop-up
 * flags and replaces each animation that still equals the empty builder's value.
 */
package gm.passion.app.ui.base

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.navOptions
import gm.passion.app.R

private val defaultNavOptions = navOptions {
	anim {
		enter = R.anim.slide_in_right
		exit = R.anim.slide_out_left
		popEnter = R.anim.slide_in_left
		popExit = R.anim.slide_out_right
	}
}

/**
 * Built with no settings, it supplies the unset value that each animation is compared against in
 * navigate.
 */
private val emptyNavOptions = navOptions {}

@Navigator.Name("fragment")
class FragmentNavigatorWithDefaultAnimations(context: Context, fragmentManager: FragmentManager, containerId: Int): FragmentNavigator(context, fragmentManager, containerId) {

	override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) {
		@Suppress("NAME_SHADOWING")
		val navOptions = if (navigatorExtras != null) navOptions else if (navOptions != null) navOptions {
			launchSingleTop = navOptions.shouldLaunchSingleTop()
			restoreState = navOptions.shouldRestoreState()
			// Only single-top, restore-state and pop-up-to with its inclusive and save-state flags
			// are copied from the caller's options.
			popUpTo(navOptions.popUpToId) {
				inclusive = navOptions.isPopUpToInclusive()
				saveState = navOptions.shouldPopUpToSaveState()
			}
			anim {
				// For example, an action that sets only an enter animation keeps it, while exit,
				// popEnter and popExit fall back to the slide defaults.
				enter = if (navOptions.enterAnim == emptyNavOptions.enterAnim) defaultNavOptions.enterAnim else navOptions.enterAnim
				exit = if (navOptions.exitAnim == emptyNavOptions.exitAnim) defaultNavOptions.exitAnim else navOptions.exitAnim
				popEnter = if (navOptions.popEnterAnim == emptyNavOptions.popEnterAnim) defaultNavOptions.popEnterAnim else navOptions.popEnterAnim
				popExit = if (navOptions.popExitAnim == emptyNavOptions.popExitAnim) defaultNavOptions.popExitAnim else navOptions.popExitAnim
			}
		} else defaultNavOptions

		super.navigate(entries, navOptions, navigatorExtras)
	}

}
