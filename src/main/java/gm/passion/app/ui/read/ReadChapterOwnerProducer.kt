/*
 * Forwards each call to the wrapped ownerProducer function and returns its owner.
 */
package gm.passion.app.ui.read

import androidx.lifecycle.ViewModelStoreOwner

class ReadChapterOwnerProducer(
    val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer()
}
