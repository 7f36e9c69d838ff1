/*
 * Returns ViewModel creation extras from a lazily resolved owner, used where a creation-extras
 * producer function is expected.
 */
package gm.passion.app.ui.read

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ReadChapterCreationExtrasLambda(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * Owners that are not HasDefaultViewModelProviderFactory give CreationExtras.Empty instead.
     */
    override fun invoke() = owner.value
        .let { it as? HasDefaultViewModelProviderFactory }
        ?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
