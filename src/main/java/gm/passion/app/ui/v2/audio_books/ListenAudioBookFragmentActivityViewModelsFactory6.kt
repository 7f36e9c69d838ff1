/*
 * Gives view models the hosting activity's default factory rather than the fragment's own.
 */
package gm.passion.app.ui.v2.audio_books

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ListenAudioBookFragmentActivityViewModelsFactory6(
    private val fragment: Fragment,
) : Function0<ViewModelProvider.Factory> {
    public override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke must run only while it is attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
