/*
 * Supplies the CreationExtras used to create view models: it returns the owner's default extras
 * when the owner provides them, and CreationExtras.Empty otherwise.
 */
package gm.passion.app.ui.purchases.three_subs_mini_shop

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

private class ThreeSubscriptionsMiniShopDialogCreationExtrasProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> CreationExtras {
    /**
     * The owner is resolved only when this is invoked, not when the provider is constructed.
     */
    override fun invoke() =
        ownerDelegate.value
            .let { owner ->
                when (owner) {
                    is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
                    else -> CreationExtras.Empty
                }
            }
}
