/*
 * Holds the state for an onboarding age choice: four age options, each paired with a false
 * selected flag, plus a touch-event flow and a result flow that starts in loading. Coroutines
 * started on mvvmViewModelScope run on the injected dispatcher.
 */
package gm.passion.app.ui.v2.onboarding.age_selection

import android.app.Application
import android.content.Context

import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.data.Result
import gm.passion.app.models.SelectedAge
import gm.passion.app.models.UserAge
import gm.passion.app.ui.base.BaseAndroidViewModel

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class AgeSelectionViewModel(
    context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    private val screensAnalytics: ScreensAnalytics
) : BaseAndroidViewModel(context.applicationContext as Application) {

    private val onTouchEvent = MutableSharedFlow<Unit>()

    /**
     * Nullable so that a null value can stand for no result, apart from loading.
     */
    private val ageSelectionResult: MutableStateFlow<Result<Unit>?> = MutableStateFlow(Result.loading())

    /**
     * Reading scope before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var scope: CoroutineScope

    private val job = SupervisorJob()

    private val handler = CoroutineExceptionHandler { _, exception -> exception.printStackTrace() }

    /**
     * The supervisor job keeps one failed child from cancelling its siblings, and the handler
     * prints exceptions that are not caught.
     */
    private val mvvmViewModelScope = CoroutineScope(job + handler + ioDispatcher)

    /**
     * The list order is the order in which the options are listed.
     */
    val categories = mutableListOf(
        SelectedAge(UserAge.EIGHTEEN, false),
        SelectedAge(UserAge.THIRTY, false),
        SelectedAge(UserAge.FORTY, false),
        SelectedAge(UserAge.FIFTY, false)
    )
}
