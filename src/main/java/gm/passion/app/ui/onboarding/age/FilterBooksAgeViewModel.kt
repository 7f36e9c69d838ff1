/*
 * Saves the age rating chosen during onboarding and reports it. saveContentRating writes the
 * rating to preferences and logs an onboarding-step event. For the two known ratings it also sets
 * an "age" user property, and then it posts success to ratingSaved. All of this runs on
 * ioDispatcher in viewModelScope, so the work stops when the ViewModel is cleared.
 */
package gm.passion.app.ui.onboarding.age

import af.AppViewModel
import android.app.Application
import android.content.Context
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import de.ConfigSharedPref
import gm.passion.app.data.Result
import gm.passion.app.models.AgeRating
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import nd.ScreensAnalytics
import od.OfferTracker
import timber.log.Timber
import vh.MutableResultLiveData

class FilterBooksAgeViewModel(
  context: Context,
  private val ioDispatcher: CoroutineDispatcher,
  private val profilePref: ConfigSharedPref,
  private val ageRatingAnalytics: OfferTracker,
  @JvmField val screensAnalytics: ScreensAnalytics,

  ) : AppViewModel(context.applicationContext as Application) {

  private val ratingResult = MutableResultLiveData<Result<Boolean>>()
  val ratingSaved: LiveData<Result<Boolean>> = ratingResult


  fun saveContentRating(rating: AgeRating) {
    // The code is off the main thread, so the result is delivered with postValue rather than
    // setValue.
    viewModelScope.launch(ioDispatcher) {
      try {
        profilePref.preferences.edit {
          // The rating is stored as its enum ordinal, so reordering the AgeRating constants would
          // change which rating a saved value means.
          putInt("key_user_profile_content_rating", rating.ordinal)
        }
        ageRatingAnalytics.tracker.logEvent(
          "onboarding_step_completed",
          mapOf(
            Pair(
              "type",
              "onb_standard_filter"
            )
          )
        )
        // age parameter
        when (rating) {
          AgeRating.UNDER_18 -> ageRatingAnalytics.tracker.setUserProperty("age", "under 18", false)
          AgeRating.OVER_18 -> ageRatingAnalytics.tracker.setUserProperty("age", "over 18", false)
          else -> {}
        }
        ratingResult.postValue(Result.success(true))
      } catch (e: Exception) {
        // Any exception is logged at debug level only, and ratingSaved then gets no value. A
        // preference edit made before the failure stays saved.
        Timber.d(e)
      }
    }
  }


}
