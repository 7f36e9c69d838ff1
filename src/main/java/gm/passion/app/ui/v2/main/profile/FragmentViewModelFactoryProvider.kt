/*
 * Returns a ViewModel factory on demand, reading the lazy store owner only when invoked, so the
 * owner need not exist when this provider is built.
 */
package gm.passion.app.ui.v2.main.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** Default factory producer for the `viewModels` delegate: the owner's factory, else the fragment's. */
internal class FragmentViewModelFactoryProvider(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        val ownerFactory = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        // An owner that gives no default factory falls through to the fragment's own.
        if (ownerFactory != null) {
            return ownerFactory
        }
        return fragment.defaultViewModelProviderFactory
    }
}
