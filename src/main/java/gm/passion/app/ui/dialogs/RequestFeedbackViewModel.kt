/*
 * Holds the observable state of a feedback request for the screen. The result is exposed read-only
 * as LiveData and StateFlow, each backed by a private mutable holder. The injected dispatcher,
 * preferences, helper and repository are kept as fields, and the analytics object is public to
 * Java callers through @JvmField.
 */
package gm.passion.app.ui.dialogs

import af.AppViewModel
import android.app.Application
import android.content.Context
import androidx.appcompat.widget.x_2
import androidx.lifecycle.LiveData
import androidx.navigation.o_2
import de.ConfigPreferences
import gm.passion.app.data.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import nd.ScreensAnalytics
import vh.MutableResultLiveData
import xe.ApiRepository

class RequestFeedbackViewModel(
  context: Context,
  private val ioDispatcher: CoroutineDispatcher,
  configSharedPref: ConfigPreferences,
  private val sharedHelper: x_2,
  private val feedbackRepo: ApiRepository,
  @JvmField val screensAnalytics: ScreensAnalytics
) : AppViewModel(context.applicationContext as Application) {

  private val feedbackResult = MutableResultLiveData<Result<o_2>>()
  @JvmField val feedback: LiveData<Result<o_2>> = feedbackResult

    /**
     * It starts as Result.loading(), so collectors see a loading state before any result arrives.
     */
    private val feedbackState = MutableStateFlow<Result<Boolean>>(Result.loading())
    @JvmField val feedbackStateFlow: StateFlow<Result<Boolean>> = feedbackState
}
