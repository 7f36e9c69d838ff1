package gm.passion.app.ui.v2.books.book_preview

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun BookPreviewFragmentV2.collectSectionsWhileStarted() {
        val viewLifecycleOwner = getViewLifecycleOwner()
        // Here this is the scope created afresh on every STARTED pass.
        // Sections collection is tied to the view being STARTED and restarts after each stop.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { launchSectionsCollection(this) }
    }
