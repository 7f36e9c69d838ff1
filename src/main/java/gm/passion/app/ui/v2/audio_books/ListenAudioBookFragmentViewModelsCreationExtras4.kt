/*
 * Supplies the creation extras for view models tied to a lazily resolved ViewModelStoreOwner,
 * taken from that owner's defaults.
 */
package gm.passion.app.ui.v2.audio_books

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ListenAudioBookFragmentViewModelsCreationExtras4(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    public override fun invoke(): CreationExtras {
        // The lazy owner is resolved on this call. Owners that do not implement
        // HasDefaultViewModelProviderFactory produce CreationExtras.Empty instead.
        val extras = (((ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras) ?: CreationExtras.Empty)
        return extras
    }
}
