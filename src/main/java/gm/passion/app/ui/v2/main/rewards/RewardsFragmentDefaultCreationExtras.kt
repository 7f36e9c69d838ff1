/*
 * Returns the lazily resolved owner's default creation extras, falling back to empty extras when
 * the owner has no default factory.
 */
package gm.passion.app.ui.v2.main.rewards

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class RewardsFragmentDefaultCreationExtras(
  private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
  override fun invoke(): CreationExtras {
    // Reading value creates the owner on first call only.
    val owner = ownerDelegate.value
    return (if (owner as? HasDefaultViewModelProviderFactory !== null) {
      (owner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
    } else {
      CreationExtras.Empty
    })
  }
}
