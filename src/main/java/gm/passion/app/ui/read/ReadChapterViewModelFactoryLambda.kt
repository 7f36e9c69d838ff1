/*
 * Chooses the ViewModel factory. It uses the lazily resolved owner's default factory when the
 * owner provides one, and otherwise falls back to the fragment's own default factory.
 */
package gm.passion.app.ui.read

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ReadChapterViewModelFactoryLambda(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * Reading owner.value resolves the lazy owner only when a factory is requested.
     */
    override fun invoke() = owner.value
        .let { it as? HasDefaultViewModelProviderFactory }
        ?.defaultViewModelProviderFactory
        ?: fragment.defaultViewModelProviderFactory
}
