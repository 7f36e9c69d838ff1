package gm.passion.app.ui.old_screens.tags

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.data.Result
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.domain.flow.BookPreviewScreenProvider
import gm.passion.app.models.Book
import gm.passion.app.models.TagFull
import gm.passion.app.models.TagSelectionWrapper
import gm.passion.app.ui.base.BaseAndroidViewModel
import gm.passion.app.usecases.books.GetBooksByTagIdUseCase
import gm.passion.app.usecases.tags.FetchAllTagsUseCase
import gm.passion.app.util.SingleLiveEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import gm.passion.app.util.extensions.toBundle

/**
 * As in TagBooksViewModel, only the application context reaches the base class.
 */
class TagBooksViewModel2(
    private val ioDispatcher: CoroutineDispatcher,
    context: Context,
    private val bookPreviewScreenProvider: BookPreviewScreenProvider,
    private val getTags: FetchAllTagsUseCase,
    private val getBooksByTagId: GetBooksByTagIdUseCase,
    private val analytics: NavigationAnalytics,
    val screensAnalytics: ScreensAnalytics
): BaseAndroidViewModel(context.applicationContext as Application) {
    private val _tagsFlow = SingleLiveEvent<Result<List<TagSelectionWrapper>>>()
    val tagsState = _tagsFlow

    // Emits the destination fragment id together with its arguments
    private val _navigationFlow =
        MutableSharedFlow<Result<Pair<Int, Bundle>>>()
    val navigationState =
        _navigationFlow.asSharedFlow()


    fun fetchTags(selectedTag: TagFull) {
        viewModelScope.launch {
            // Only tags whose id equals selectedTag.id are marked selected; if none match, every
            // tag comes back unselected.
            val tags = getTags().map {
                TagSelectionWrapper(it, it.id == selectedTag.id)
            }
            // An exception from getTags is not caught here, so a failure Result is never posted,
            // only success.
            _tagsFlow.postValue(Result.success(tags))
        }
    }

    fun openBook(book: Book, section: String, selectedTag: TagFull) {
        viewModelScope.launch {
            // Unlike the other openBook variants in this package, the map also passes the selected
            // tag under "tag".
            val config = bookPreviewScreenProvider.provideScreen(
                mapOf(
                    "place" to "tags_section",
                    "book" to book,
                    "section" to section,
                    "tag" to selectedTag,
                )
            )
            // Without replay, this event is dropped if no one is collecting navigationState at the
            // time of emit.
            _navigationFlow.emit(Result.success(config.fragmentId to config.params.toBundle()))
        }
    }

}
