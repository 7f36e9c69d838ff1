/*
 * Picks the factory used to build view models for a lazily resolved owner, favouring that owner's
 * default factory.
 */
package gm.passion.app.ui.v2.audio_books

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ListenAudioBookFragmentViewModelsFactory5(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
    public override fun invoke(): ViewModelProvider.Factory {
        // Accessing ownerDelegate.value forces the lazy owner. When it does not implement
        // HasDefaultViewModelProviderFactory, the fragment's default factory is returned instead.
        val factory = (((ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory) ?: fragment.defaultViewModelProviderFactory)
        return factory
    }
}
