package gm.passion.app.ui.v2.books.book_preview

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

suspend fun BookPreviewFragmentV2.bookPreviewFragmentV2OnViewCreated13() {
        val viewLifecycleOwner = getViewLifecycleOwner()
        val _polBookPreviewFragmentV2OnViewCreated13BookPreviewFragmentV2OnViewCreated13_1: suspend CoroutineScope.() -> Unit = { onViewCreated13_1() }
        // repeatOnLifecycle cancels the block when the view falls below STARTED, reruns it on each
        // return, and suspends until destroyed.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, _polBookPreviewFragmentV2OnViewCreated13BookPreviewFragmentV2OnViewCreated13_1)
    }
