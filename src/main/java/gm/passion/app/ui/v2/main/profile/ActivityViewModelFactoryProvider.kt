package gm.passion.app.ui.v2.main.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** Default factory producer for the `activityViewModels` delegate: uses the host activity's factory. */
internal class ActivityViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    /**
     * requireActivity throws IllegalStateException if the fragment is unattached, so invoke only
     * after attach.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
