/*
 * Supplies a view model factory on demand, read from the fragment's activity only when invoked, so
 * the fragment must be attached by then or requireActivity throws.
 */
package gm.passion.app.ui.v2.audio_books

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ListenAudioBookViewModelFactory(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    
    /**
     * Returns the hosting activity's default view model factory.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
