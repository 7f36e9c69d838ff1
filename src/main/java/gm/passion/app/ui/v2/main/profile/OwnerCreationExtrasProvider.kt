package gm.passion.app.ui.v2.main.profile

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** Default extras producer for the `viewModels` delegate: the owner's default extras, or empty ones. */
internal class OwnerCreationExtrasProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Reading value resolves the lazy owner on the first invoke, not at construction.
        val owner = ownerDelegate.value
        val hasDefaultCreationExtras = (owner as? HasDefaultViewModelProviderFactory)
        // Owners without default extras get CreationExtras.Empty rather than null.
        return hasDefaultCreationExtras?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
