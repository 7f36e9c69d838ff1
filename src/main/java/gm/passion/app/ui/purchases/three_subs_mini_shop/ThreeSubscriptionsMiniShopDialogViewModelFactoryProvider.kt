/*
 * Chooses the ViewModelProvider.Factory for the dialog's view models: the lazily resolved owner's
 * default factory when the owner offers one, and otherwise the fragment's own default factory.
 */
package gm.passion.app.ui.purchases.three_subs_mini_shop

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

private class ThreeSubscriptionsMiniShopDialogViewModelFactoryProvider(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelProvider.Factory {
    /**
     * The owner delegate is read only on invoke, so building this provider does not force it.
     */
    override fun invoke() =
        ownerDelegate.value
            .let { owner ->
                when (owner) {
                    is HasDefaultViewModelProviderFactory -> owner.defaultViewModelProviderFactory
                    else -> null
                }
            } ?: fragment.defaultViewModelProviderFactory
}
