/*
 * Navigates from the library screen to a destination given as an (id, arguments) pair, using the
 * app's default animations.
 */
package gm.passion.app.ui.v2.main.library

import android.os.Bundle

import androidx.navigation.NavOptions

import gm.passion.app.R
import gm.passion.app.util.extensions.defaultAnimations

internal class LibraryV2FragmentNavigateHandler(val fragment: LibraryV2Fragment) :
    Function1<Pair<Int, Bundle?>, Unit> {
    public override fun invoke(args: Pair<Int, Bundle?>) {
        // Navigates only while the library screen is current, so an event arriving after leaving
        // it, or with no current destination, is ignored.
        if (fragment.controller.currentDestination?.id ==
            R.id.library_screen_fragment
        ) {
            fragment.controller.navigate(
                args.first,
                args.second,
                NavOptions.Builder().defaultAnimations(),
            )
        }
    }
}
