package gm.passion.app.ui.read

import android.os.Bundle
import androidx.navigation.NavOptions
import gm.passion.app.R

class ReadChapterFragmentNavDirectionsObserver(private val fragment: ReadChapterFragment) : (Pair<Int, Bundle?>) -> Unit {

    override fun invoke(pair: Pair<Int, Bundle?>) {
        // Navigate only while destination R.id.read_activity is the current one
        val currentDestination = fragment.controller.currentDestination
        // Pairs arriving while another destination, or none, is current are dropped.
        if (currentDestination != null && currentDestination.id == R.id.read_activity) {
            val actionId = pair.first
            val bundle: Bundle? = pair.second
            // Only this action pops the current destination, inclusive, so back does not return to
            // it.
            if (actionId == R.id.listen_book_fragment) {
                // Pop the current destination off the back stack while navigating
                val options = NavOptions.Builder().setPopUpTo(R.id.read_activity, true).build()
                fragment.controller.navigate(actionId, bundle, options)
            } else {
                fragment.controller.navigate(actionId, bundle)
            }
        }
    }
}
