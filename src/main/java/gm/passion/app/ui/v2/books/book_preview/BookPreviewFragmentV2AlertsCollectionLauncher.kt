/*
 * Wraps alert collection as a no-argument callback, and each call launches a new collecting
 * coroutine in the given scope.
 */
package gm.passion.app.ui.v2.books.book_preview

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BookPreviewFragmentV2AlertsCollectionLauncher(
    private val scope: CoroutineScope,
    private val fragment: BookPreviewFragmentV2
) : Function0<Unit> {
    override fun invoke() {
        scope.launch {
            fragment.collectAlerts()
        }
    }
}
