/*
 * Holds the search screen's state: the screens loaded by searchBooksUseCase, the pager position
 * and the results the fragment observes. Loading and searching both run on ioDispatcher, and
 * results are published with postValue, which works from that dispatcher's thread.
 */
package gm.passion.app.ui.search

import analytics.ScreensAnalytics
import android.app.Application
import androidx.appcompat.widget.x_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import core.AppViewModel
import gm.passion.app.data.Result
import gm.passion.app.models.SearchScreen
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import livedata.MutableResultLiveData
import logging.AppLog
import usecases.SearchBooksUseCase

class SearchContainerViewModel(
    application: Application,
    val ioDispatcher: CoroutineDispatcher,
    val scrollTracker: x_2,
    val searchBooksUseCase: SearchBooksUseCase,
    val screensAnalytics: ScreensAnalytics
) : AppViewModel(application) {

    val mutablePosition = MutableLiveData<Int>()
    val position: LiveData<Int> = mutablePosition
    val mutableResults = MutableResultLiveData<Result<List<SearchScreen>>>()
    val results: LiveData<Result<List<SearchScreen>>> = mutableResults
    /**
     * Empty until loadScreens finishes, so a search made before then fails inside updateInputText
     * and is only logged.
     */
    var screens: List<SearchScreen> = ArrayList()

    fun loadScreens() {
        viewModelScope.launch(ioDispatcher) {
            val loaded = searchBooksUseCase.loadScreens()
            screens = loaded
            mutableResults.postValue(Result.Success(loaded))
        }
    }

    fun updateInputText(input: String, position: Int) {
        viewModelScope.launch(ioDispatcher) {
            try {
                // An index outside the list throws and is caught below; e.g. position 1 with an
                // empty list logs an error and skips the search.
                val screen = screens[position]
                searchBooksUseCase.search(input, screen)
            } catch (ex: Exception) {
                AppLog.error(ex)
            }
        }
    }

}
