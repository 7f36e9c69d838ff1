/*
 * Produces the CreationExtras for view models scoped to a lazily obtained ViewModelStoreOwner,
 * using that owner's default extras.
 */
package gm.passion.app.ui.v2.audio_books

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ListenAudioBookFragmentViewModelsCreationExtras9(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    public override fun invoke(): CreationExtras {
        // Forces the lazy owner when first called. If the owner provides no default factory, the
        // result falls back to CreationExtras.Empty.
        val extras = (((ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras) ?: CreationExtras.Empty)
        return extras
    }
}
