/*
 * Returns the ViewModel factory for a lazily resolved owner. This is the owner's default factory
 * when it implements HasDefaultViewModelProviderFactory, and the fragment's default factory
 * otherwise.
 */
package gm.passion.app.ui.purchases

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProducer5(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The lazy owner is resolved on first access.
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment
            .defaultViewModelProviderFactory

    }
}
