/*
 * Returns the ViewModelStore of the lazily resolved owner, resolving the lazy on first invocation.
 */
package gm.passion.app.ui.read

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ReadChapterViewModelStoreLambda(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke() = owner.value.viewModelStore
}
