/*
 * Supplies the ViewModel factory for a lazily resolved owner, using that owner's default factory
 * when it has one.
 */
package gm.passion.app.ui.v2.audio_books

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ListenAudioBookFragmentViewModelsFactory15(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
    public override fun invoke(): ViewModelProvider.Factory {
        // The lazy owner is created on this read. Owners without
        // HasDefaultViewModelProviderFactory fall back to the fragment's own default factory.
        val factory = (((ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory) ?: fragment.defaultViewModelProviderFactory)
        return factory
    }
}
