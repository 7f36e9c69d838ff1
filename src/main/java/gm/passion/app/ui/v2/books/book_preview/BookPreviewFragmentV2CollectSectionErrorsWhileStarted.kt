/*
 * Runs section-error collection only while the view lifecycle is STARTED, restarting it each time
 * the view starts again.
 */
package gm.passion.app.ui.v2.books.book_preview

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun BookPreviewFragmentV2.collectSectionErrorsWhileStarted() {
        val viewLifecycleOwner = getViewLifecycleOwner()
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { collectSectionErrors() }
    }
