/*
 * Navigates to a requested destination with optional arguments, but only while the current
 * destination is the listen screen, so requests that arrive after that screen is left are ignored.
 */
package gm.passion.app.ui.v2.audio_books

import android.os.Bundle

import androidx.navigation.navOptions

import gm.passion.app.R

class ListenAudioBookNavigation(
    private val fragment: gm.passion.app.ui.v2.audio_books.ListenAudioBookFragment,
) : (Pair<Int, Bundle?>) -> Unit {
    
    override fun invoke(navigate: Pair<Int, Bundle?>) {
        if (fragment.controller.currentDestination?.id == R.id.listen_book_fragment) {
            if (navigate.first == R.id.purchasesFragment) {
                fragment.controller.navigate(
                    navigate.first, navigate.second, navOptions {
                        // Removing the listen screen from the back stack means going back from
                        // purchases skips it.
                        popUpTo(R.id.listen_book_fragment) {
                            inclusive = true
                        }
                    }
                )
            } else {
                fragment.controller.navigate(navigate.first, navigate.second)
            }
        }
    }
}
