/*
 * Chooses the ViewModel factory for view models scoped to a lazily resolved owner, preferring that
 * owner's own default factory.
 */
package gm.passion.app.ui.v2.audio_books

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ListenAudioBookFragmentViewModelsFactory10(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
    public override fun invoke(): ViewModelProvider.Factory {
        // Reading ownerDelegate.value initializes the lazy owner. If that owner lacks
        // HasDefaultViewModelProviderFactory, the fragment's default factory is used instead.
        val factory = (((ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory) ?: fragment.defaultViewModelProviderFactory)
        return factory
    }
}
