package gm.passion.app.ui.v2.books.book_preview

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BookPreviewFragmentV2OnViewCreated8InvokeSuspendInlined1(
    private val scope: CoroutineScope,
    private val fragment: BookPreviewFragmentV2
) : Function0<Unit> {
    override fun invoke() {
        // invoke returns immediately; collection ends when scope is cancelled.
        scope.launch {
            fragment.bookPreviewFragmentV2OnViewCreated8_1_1()
        }
    }
}
