/*
 * Chooses the ViewModel factory for a lazily supplied store owner, preferring the owner's default
 * factory and otherwise the fragment's.
 */
package gm.passion.app.ui.v2.main.rewards

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class RewardsFragmentViewModelFactoryProvider(
  private val fragment: Fragment,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory {
    // Forces the lazy owner; an owner implementing only ViewModelStoreOwner leads to the
    // fragment's factory.
    val owner = ownerDelegate.value
    // Falls back to the fragment's factory when the owner has none
    return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
      ?: fragment.defaultViewModelProviderFactory
  }
}
