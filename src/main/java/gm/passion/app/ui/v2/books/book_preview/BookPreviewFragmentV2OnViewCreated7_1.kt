package gm.passion.app.ui.v2.books.book_preview

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun BookPreviewFragmentV2.bookPreviewFragmentV2OnViewCreated7_1(scope: CoroutineScope) {
        // Returns at once; the child is cancelled with the scope.
        scope.launch { bookPreviewFragmentV2OnViewCreated7_1_1() }
    }
