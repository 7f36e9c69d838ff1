/*
 * Picks a view model factory from a lazily resolved owner: the owner's default factory when it
 * offers one, otherwise the fragment's own default factory. Reading ownerDelegate.value on each
 * call resolves the lazy owner at that moment.
 */
package gm.passion.app.ui.v2.books.book_preview

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = { ownerDelegate.value }()
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelProviderFactory
        else fragment.defaultViewModelProviderFactory
    }
}
