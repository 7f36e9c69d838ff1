/*
 * Invoked with a Pair of destination id and optional Bundle, it navigates the rewards fragment's
 * controller there using the default animations.
 */
package gm.passion.app.ui.v2.main.rewards

import android.os.Bundle
import androidx.navigation.NavOptions
import gm.passion.app.R
import gm.passion.app.util.extensions.defaultAnimations

class RewardsFragmentNavigator(
    private val fragment: RewardsFragment,
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        it as Pair<Int, Bundle?>
        // Requests that arrive after the controller has left nav_rewards are dropped; the result
        // is Unit either way.
        if (fragment.controller.currentDestination?.id == R.id.nav_rewards) {
            fragment.controller.navigate(
                resId = it.first,
                args = it.second,
                navOptions = NavOptions.Builder().defaultAnimations()
            )
        }
        return Unit
    }
}
