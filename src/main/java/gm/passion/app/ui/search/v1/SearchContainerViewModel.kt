/*
 * Holds the state for a search screen with story and author pages. buildList assembles the page
 * list on the IO dispatcher, keeps it in screensList, and posts it to contentState wrapped in a
 * success Result. updateInput republishes the search text through inputState. selectedTabState is
 * a read-only view of _selectedTabFlow.
 */
package gm.passion.app.ui.search.v1

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.analytics.managers.NavListLoggerManager
import gm.passion.app.data.Result
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.models.SearchScreen
import gm.passion.app.ui.base.BaseAndroidViewModel
import gm.passion.app.util.SingleLiveEvent

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class SearchContainerViewModel(
    context: Application,
    private val ioDispatcher: CoroutineDispatcher,
    val analytics: NavigationAnalytics,
    val screensAnalytics: ScreensAnalytics,
    val navListLoggerManager: NavListLoggerManager
) : BaseAndroidViewModel(context) {

    /**
     * Empty until buildList's coroutine runs, then STORY followed by AUTHOR, the same order as the
     * adapter's positions 0 and 1.
     */
    var screensList: List<SearchScreen> = arrayListOf()

    val _selectedTabFlow = MutableLiveData<Int?>()
    val selectedTabState: LiveData<Int?> = _selectedTabFlow

    /** The text typed in the search box, trimmed; the screen hands it to its pages. */
    val inputState = SingleLiveEvent<String>()

    fun updateInput(input: String) {
        // This assigns the input synchronously and unchanged, unlike buildList, which posts its
        // result from a background dispatcher.
        inputState.value = input
    }

    private val _contentFlow = SingleLiveEvent<Result<List<SearchScreen>>>()
    val contentState: SingleLiveEvent<Result<List<SearchScreen>>> = _contentFlow


    fun buildList() {
        viewModelScope.launch(ioDispatcher) {
            // A fresh list is built on every call, so calling buildList again replaces screensList
            // and emits the same two entries again.
            val list = arrayListOf<SearchScreen>()
            list.add(SearchScreen.STORY)
            list.add(SearchScreen.AUTHOR)
            screensList = list

            // postValue is used instead of a direct assignment because this runs on ioDispatcher,
            // off the main thread.
            _contentFlow.postValue(Result.success(list))
        }
    }
}
