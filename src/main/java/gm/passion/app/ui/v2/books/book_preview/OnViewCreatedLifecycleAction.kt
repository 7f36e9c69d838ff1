package gm.passion.app.ui.v2.books.book_preview

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withStateAtLeast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class OnViewCreatedLifecycleAction(private val fragment: BookPreviewFragmentV2) {

    // Waits until the fragment is at least STARTED, then launches the block in the given scope
    suspend fun run(scope: CoroutineScope, onStarted: suspend CoroutineScope.() -> Unit) {
        fragment.lifecycle.withStateAtLeast(Lifecycle.State.STARTED) {
            // withStateAtLeast runs its block without suspending, so the suspending work is
            // launched into scope instead of running here.
            scope.launch(block = onStarted)
        }
    }
}
