/*
 * Supplies CreationExtras on demand, resolving the lazy owner only when invoked and returning its
 * default extras if it has them, or empty extras otherwise.
 */
package gm.passion.app.ui.purchases

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class MiniShop2DialogCreationExtras(private val ownerDelegate: Lazy<ViewModelStoreOwner>): Function0<CreationExtras> {
  override fun invoke(): CreationExtras {
    val owner = ownerDelegate.value
    return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
  }
}
