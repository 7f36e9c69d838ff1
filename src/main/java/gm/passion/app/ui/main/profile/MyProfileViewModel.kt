/*
 * Gathers the profile screen's state: profile data, a view state, navigation events, the current
 * app language and a sync status. Each stream is exposed read-only over a private mutable holder.
 * The language and sync streams derive their values from the language use case and the profile
 * manager. The derived streams run only while something observes them.
 */
package gm.passion.app.ui.main.profile

import ae.ScreenNavigator
import af.AppViewModel
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.appcompat.widget.x_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import de.ConfigPreferences
import fe.ProfileManager
import gm.passion.app.data.Result
import gm.passion.app.models.AppLanguage
import gm.passion.app.models.MyProfileViewState
import gm.passion.app.models.ProfileData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import nd.ScreensAnalytics
import td.ScreenProvider
import th.LanguageUseCase
import vh.MutableResultLiveData
import xd.AuthManager
import xe.ApiRepository

class MyProfileViewModel(
  context: Context,
  private val ioDispatcher: CoroutineDispatcher,
  private val configPref: ConfigPreferences,
  private val profileManager: ProfileManager,
  private val authManager: AuthManager,
  provider: ScreenProvider,
  private val sharedHelper: x_2,
  private val screenProvider: ScreenNavigator,
  private val purchaseManager: ApiRepository,
  private val languageUseCase: LanguageUseCase,
  private val screensAnalytics: ScreensAnalytics,
) : AppViewModel(context.applicationContext as Application) {



  /**
   * It starts as Result.loading() until profile data is set.
   */
  private val _profileState = MutableStateFlow<Result<ProfileData>>(Result.loading())
  val profile: StateFlow<Result<ProfileData>> = _profileState


  /**
   * This view state is kept apart from profile so that the screen's layout state can change
   * without touching the profile data.
   */
  private val viewStateData =
    MutableResultLiveData<Result<MyProfileViewState>>()
  val viewState: LiveData<Result<MyProfileViewState>> =
    viewStateData

  /**
   * Each event pairs an Int with a Bundle of arguments and is exposed to the screen as
   * navigationEvents.
   */
  private val navigationEventData =
    MutableResultLiveData<Pair<Int, Bundle>>()
  val navigationEvents:
      LiveData<Pair<Int, Bundle>> =
    navigationEventData



  // Maps the current locale of the language use case to its AppLanguage
  val language: LiveData<AppLanguage> = languageUseCase.localeCode.map {
    // Because map is lazy, resolveLanguage runs for each new localeCode only while language has an
    // active observer.
    languageUseCase.resolveLanguage(it)
  }


  /**
   * profileManager.sync() runs on ioDispatcher when syncing first gains an active observer, and
   * its Boolean result is emitted once.
   */
  val syncing: LiveData<Boolean> = liveData(context = ioDispatcher) {
    emit(profileManager.sync())
  }


}
