/*
 * Collects error states only while the view lifecycle is STARTED, cancelling the collection on
 * stop and restarting it afterwards.
 */
package gm.passion.app.ui.v2.books.book_preview

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun BookPreviewFragmentV2.collectErrorStatesWhileStarted() {
        val viewLifecycleOwner = getViewLifecycleOwner()
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { collectErrorStates() }
    }
