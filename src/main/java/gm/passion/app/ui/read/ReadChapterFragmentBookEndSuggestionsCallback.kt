/*
 * Adapts ReadChapterFragment to BookEndSuggestionsCallback without adding members of its own.
 */
package gm.passion.app.ui.read

import gm.passion.app.ui.read.views.BookEndSuggestionsCallback

internal class ReadChapterFragmentBookEndSuggestionsCallback(private val fragment: ReadChapterFragment) :
    BookEndSuggestionsCallback {}
