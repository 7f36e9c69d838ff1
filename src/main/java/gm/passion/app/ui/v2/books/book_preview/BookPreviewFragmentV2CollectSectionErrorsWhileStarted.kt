package gm.passion.app.ui.v2.books.book_preview

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

suspend fun BookPreviewFragmentV2.bookPreviewFragmentV2OnViewCreated14() {
        val viewLifecycleOwner = getViewLifecycleOwner()
        val _polBookPreviewFragmentV2OnViewCreated14BookPreviewFragmentV2OnViewCreated14_1: suspend CoroutineScope.() -> Unit = { bookPreviewFragmentV2OnViewCreated14_1() }
        // Same pattern: error collection runs only while the view is at least STARTED, restarting
        // after each stop.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, _polBookPreviewFragmentV2OnViewCreated14BookPreviewFragmentV2OnViewCreated14_1)
    }
