/*
 * Returns the default CreationExtras of a lazily resolved ViewModelStoreOwner, for creating view
 * models scoped to that owner.
 */
package gm.passion.app.ui.v2.audio_books

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ListenAudioBookFragmentViewModelsCreationExtras14(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    public override fun invoke(): CreationExtras {
        // Reading ownerDelegate.value creates the lazy owner on first use. An owner without a
        // default factory yields CreationExtras.Empty.
        val extras = (((ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras) ?: CreationExtras.Empty)
        return extras
    }
}
