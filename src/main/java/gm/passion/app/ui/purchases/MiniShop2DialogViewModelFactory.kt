/*
 * Chooses the ViewModel factory at call time: the owner's default factory when it has one,
 * otherwise the fragment's own default factory.
 */
package gm.passion.app.ui.purchases

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class MiniShop2DialogViewModelFactory(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>): Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory {
    // Reading value resolves the lazy owner here, on first use rather than at construction.
    val owner = ownerDelegate.value
    return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else fragment.defaultViewModelProviderFactory
  }
}
