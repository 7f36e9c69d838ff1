/*
 * Launches a coroutine that emits a successful navigation result to the section books screen,
 * passing the section type and the tag's name and id.
 */
package gm.passion.app.ui.v2.books.book_preview

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope

import gm.passion.app.R
import gm.passion.app.data.Result
import gm.passion.app.models.TagFull

import kotlinx.coroutines.launch

fun BookPreviewV2ViewModel.emitTagClickResult(sectionType: String, tag: TagFull) = viewModelScope.launch {

    _navigationFlow.emit(
        Result.success(
            Pair(
                R.id.sectionBooksV2,
                bundleOf(
                    Pair("sectionType", sectionType),
                    Pair("sectionName", tag.name),
                    Pair("tagId", tag.id),
                    Pair("slug", tag.slug ?: tag.name),
                )
            )
        )
    )
}
