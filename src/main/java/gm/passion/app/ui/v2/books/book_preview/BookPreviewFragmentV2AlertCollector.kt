/*
 * Collects book alert effects for the preview fragment, and asks it to set up its Compose alert
 * view for the two adult-content effects, telling it whether the book is listenable.
 */
package gm.passion.app.ui.v2.books.book_preview

import gm.passion.app.models.BookAlertEffect
import kotlinx.coroutines.flow.FlowCollector

class BookPreviewFragmentV2AlertCollector(
    private val fragment: BookPreviewFragmentV2,
) : FlowCollector<BookAlertEffect> {
            override suspend fun emit(
                value: BookAlertEffect,
            ) {
                when (value) {
                    // Listenable passes true, read passes false; every other alert effect is
                    // ignored here.
                    BookAlertEffect.AdultContentListenable -> fragment.setupComposeAlertView(true)
                    BookAlertEffect.AdultContentRead -> fragment.setupComposeAlertView(false)
                    else -> {}
                }
            }
        }
