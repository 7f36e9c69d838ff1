/*
 * Starts section collection in the scope and returns without waiting for it to finish.
 */
package gm.passion.app.ui.v2.books.book_preview

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun BookPreviewFragmentV2.launchSectionsCollection(scope: CoroutineScope) {
        scope.launch { collectSections() }
    }
