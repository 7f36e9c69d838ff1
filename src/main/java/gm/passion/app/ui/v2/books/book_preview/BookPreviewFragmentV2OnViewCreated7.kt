package gm.passion.app.ui.v2.books.book_preview

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

suspend fun BookPreviewFragmentV2.bookPreviewFragmentV2OnViewCreated7() {
        val viewLifecycleOwner = getViewLifecycleOwner()
        // Here this is the scope created afresh on every STARTED pass.
        val _polBookPreviewFragmentV2OnViewCreated7BookPreviewFragmentV2OnViewCreated7_1: suspend CoroutineScope.() -> Unit = { bookPreviewFragmentV2OnViewCreated7_1(this) }
        // Sections collection is tied to the view being STARTED and restarts after each stop.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, _polBookPreviewFragmentV2OnViewCreated7BookPreviewFragmentV2OnViewCreated7_1)
    }
