/*
 * Holds the genre list state for the genre screen as a StateFlow of Result. The list is exposed
 * read-only over a private MutableStateFlow, so only this class can change it.
 */
package gm.passion.app.ui.genre

import af.AppViewModel
import android.app.Application
import android.content.Context
import androidx.appcompat.widget.x_2
import be.GenreRepository
import gm.passion.app.data.Result
import gm.passion.app.models.Genre
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import nd.ScreensAnalytics

class GenreViewModel(
    context: Context,
    private val genreRepository: GenreRepository,
    private val sharedHelper: x_2,
    private val ioDispatcher: CoroutineDispatcher,
    screensAnalytics: ScreensAnalytics
) : AppViewModel(context.applicationContext as Application) {

    /**
     * It starts as Result.loading(), so collectors always have a value to render at once.
     */
    private val _genresState = MutableStateFlow<Result<List<Genre>>>(Result.loading())
    val genres: StateFlow<Result<List<Genre>>> = _genresState

}
