/*
 * Supplies CreationExtras for a ViewModel from a lazily resolved owner. It returns the owner's
 * default extras when the owner offers a default factory, and empty extras otherwise.
 */
package gm.passion.app.ui.subscription

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelCreationExtrasLambda(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // Reading the Lazy here defers resolving the owner until the extras are actually
        // requested.
        val owner = ownerDelegate.value

        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
