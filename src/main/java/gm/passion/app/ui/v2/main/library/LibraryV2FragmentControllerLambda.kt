/*
 * Wraps two fragment-bound lookups as no-argument functions: one builds a LibraryV2Controller from
 * the fragment's context, and the other finds the fragment's NavController.
 */
package gm.passion.app.ui.v2.main.library

import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import gm.passion.app.ui.v2.main.library.adapter.LibraryV2Controller

internal class LibraryV2FragmentControllerLambda(val fragment: LibraryV2Fragment) :
    Function0<LibraryV2Controller> {
    override fun invoke(): LibraryV2Controller {
        // requireContext throws if the fragment is not attached, so invoke this only after
        // attachment.
        return LibraryV2Controller(fragment.requireContext())
    }
}

internal class LibraryV2FragmentNavControllerLambda(val fragment: LibraryV2Fragment) :
    Function0<NavController> {
    override fun invoke(): NavController {
        // This throws if the fragment is not hosted inside a navigation host.
        return fragment.findNavController()
    }
}
