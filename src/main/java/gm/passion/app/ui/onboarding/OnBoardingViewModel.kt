/*
 * Drives the onboarding screen: it decides which screens to show from remote config or a locally
 * stored override, starts a fast-onboarding reader session, tells the subscription screen when it
 * becomes visible, and warms the image cache with cover art. Each public method starts its own
 * coroutine on the injected IO dispatcher and reports back through a state flow or a one-shot
 * LiveData event. The only state shared between calls is screensList, which buildList fills and
 * notifySubscriptionScreen reads. Until buildList succeeds, screensList stays empty, so any
 * position passed to notifySubscriptionScreen is ignored.
 */
package gm.passion.app.ui.onboarding

import android.app.Application
import android.content.Context

import androidx.core.content.edit
import androidx.lifecycle.LiveData

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.gson.Gson

import gm.passion.app.util.extensions.e

import gm.passion.app.R
import gm.passion.app.analytics.AnalyticsHelper
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.analytics.util.HealthLogger
import gm.passion.app.auth.AuthManager
import gm.passion.app.data.Result
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.data.remote.RemoteConfigProvider
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.providers.SubscriptionOnboardingConfigProvider
import gm.passion.app.domain.usecases.OnBoardingUseCase
import gm.passion.app.domain.usecases.fast_onboarding.GetFastOnboardingBookWithChapterUseCase
import gm.passion.app.domain.usecases.fast_onboarding.IsStartAdditionalFastOnboardingUseCase
import gm.passion.app.domain.usecases.onboarding.OnBoardingCampaignUseCase
import gm.passion.app.domain.usecases.onboarding.SubscriptionOnBoardingUseCase
import gm.passion.app.models.CampaignState
import gm.passion.app.models.OnBoardingFlow
import gm.passion.app.models.OnBoardingScreen
import gm.passion.app.models.OnBoardingViewData
import gm.passion.app.models.responses.FirebaseSubscriptionConfig
import gm.passion.app.shared.common.analytics.settings.MPSettingsAnalytics
import gm.passion.app.shared.places.graph.handlers.OnboardingGraphNodesHandler
import gm.passion.app.shared.profile.data.local.MPMarketingUserAttributionFlowSharedPref
import gm.passion.app.ui.base.BaseAndroidViewModel
import gm.passion.app.usecases.genres.SaveSelectedGenreNamesUseCase
import gm.passion.app.util.GlideRequests
import gm.passion.app.util.SingleLiveEvent

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The Application for the base class comes from context.applicationContext.
 */
class OnBoardingViewModel(
    context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    val useCase: OnBoardingUseCase,
    private val configProvider: RemoteConfigProvider,
    analyticsHelper: AnalyticsHelper,
    val configPref: ConfigSharedPref,
    private val subscriptionOnBoardingUseCase: SubscriptionOnBoardingUseCase,
    private val campaignUseCase: OnBoardingCampaignUseCase,
    private val gson: Gson,
    private val subscriptionOnboardingConfigProvider: SubscriptionOnboardingConfigProvider,
    screensAnalytics: ScreensAnalytics,
    val analytics: NavigationAnalytics,
   private val healthLogger: HealthLogger,
    saveSelectedGenreNames: SaveSelectedGenreNamesUseCase,
    val isStartAdditionalFastOnboardingUseCase: IsStartAdditionalFastOnboardingUseCase,
    private val authManager: AuthManager,
    private val getFastOnboardingBookWithChapterUseCase: GetFastOnboardingBookWithChapterUseCase,
    private val onboardingGraphNodesHandler: OnboardingGraphNodesHandler,
    val settingsAnalytics: MPSettingsAnalytics,
    val mpMarketingUserAttributionSharedPref: MPMarketingUserAttributionFlowSharedPref,
) : BaseAndroidViewModel(context.applicationContext as Application) {

    /**
     * Starts in loading and moves to success or error exactly once per buildList run; a StateFlow
     * can be set from the IO thread.
     */
    private val _contentFlow = MutableStateFlow<Result<OnBoardingViewData>>(Result.loading())
    val contentState: StateFlow<Result<OnBoardingViewData>> = _contentFlow
    /**
     * Holds the screen order only after a successful buildList; an empty result or a failure
     * leaves the previous value unchanged.
     */
    var screensList: List<OnBoardingScreen> = arrayListOf()

    /**
     * Uses a single-shot event, so the campaign result is delivered once and not replayed to a new
     * observer.
     */
    private val _campaignFlow = SingleLiveEvent<Result<CampaignState>>()
    val campaignState: LiveData<Result<CampaignState>> = _campaignFlow

    fun buildList() {
        CoroutineScope(ioDispatcher).launch {
            try {
                val flows = arrayListOf<OnBoardingScreen>()

                val confProvider = configProvider
                val onBoardingFlow = confProvider.provideOnBoardingConfig()
                val subscriptionConfig = subscriptionOnboardingConfigProvider.provideConfig()

                // Config ids other than the two known ones are skipped, and remote order is kept,
                // so the list can contain duplicates.
                onBoardingFlow.flow.configs.forEach { config ->
                    when (config.id) {
                        "lightCategories" -> {
                            flows.add(OnBoardingScreen.LIGHT_CATEGORIES)
                        }
                        "firstChapter" -> {
                            flows.add(OnBoardingScreen.FIRST_CHAPTER)
                        }
                    }
                }

                // A locally stored flow, if present, replaces the remote one
                configPref.sharedPref.getString("KEY_CH_ONBOARDING_CONFIG", null)?.let { jsonString ->
                    if (jsonString.isNotBlank()) {
                        // When a stored JSON string is present, the remote list is discarded
                        // entirely. For example, remote [lightCategories, firstChapter] with
                        // stored [firstChapter] yields [FIRST_CHAPTER].
                        val onBoarding = gson.fromJson(jsonString, OnBoardingFlow::class.java)
                        flows.clear()
                        onBoarding.configs.forEach { config ->
                            when (config.id) {
                                "lightCategories" -> {
                                    flows.add(OnBoardingScreen.LIGHT_CATEGORIES)
                                }
                                "firstChapter" -> {
                                    flows.add(OnBoardingScreen.FIRST_CHAPTER)
                                }
                            }
                        }
                    }
                }

                // A stored flow whose ids are all unknown gives an error here even if the remote
                // config had valid screens.
                if (flows.isEmpty()) {
                    _contentFlow.value = Result.error(IllegalStateException("Empty onboarding screens"))
                    return@launch
                }

                screensList = flows
                // A subscription config of any other type makes this cast throw, which the catch
                // below turns into an error state.
                val data = OnBoardingViewData(flows, (subscriptionConfig as FirebaseSubscriptionConfig).identifier)
                _contentFlow.value = Result.success(data)
            } catch (e: Exception) {
                // Config or JSON parsing failures are logged and emitted as an error.
                e(e)
                healthLogger.logException(e)
                _contentFlow.value = Result.error(e)
            }
        }
    }

    fun getFastOnboardingFlow() {
        CoroutineScope(ioDispatcher).launch {
            // A null pair ends the call quietly, and nothing is posted to campaignState.
            val (book, chapterMarker) = getFastOnboardingBookWithChapterUseCase.getFastOnboardingFlow()
                ?: return@launch
            book?.let {
                // The handler is registered only for the openReaderFromFastOnboarding call and
                // unregistered right after it.
                onboardingGraphNodesHandler.placesGraphManager.registerGraphHandler(onboardingGraphNodesHandler)
                configPref.sharedPref.edit {
                    // Marks the campaign onboarding as shown before the reader opens, so the flag
                    // is set whenever a book was found.
                    putBoolean("campaign_on_boarding_displayed", true)
                }
                // A null book id or name is passed as an empty string.
                onboardingGraphNodesHandler.openReaderFromFastOnboarding(
                    it.bookId.orEmpty(),
                    it.name.orEmpty()
                )
                onboardingGraphNodesHandler.placesGraphManager.unregisterGraphHandler(onboardingGraphNodesHandler)
                // Action is fixed at -1 for this path, and the login state is read when the book
                // is returned.
                val state = CampaignState(
                    action = -1,
                    book = it,
                    loggedIn = authManager.isLoggedIn(),
                    ready = true,
                    chapterId = chapterMarker
                )
                val resultData = Result.success(state)

                // postValue is used because LiveData setValue may only be called on the main
                // thread, and this coroutine runs on the IO dispatcher.
                _campaignFlow.postValue(resultData)
            }
        }
    }

    fun notifySubscriptionScreen(position: Int) {
        CoroutineScope(ioDispatcher).launch {
            try {
                // Positions past the end are ignored. For example, with 2 screens, position 2
                // gives 1 < 2 and returns. A negative position throws and is only logged.
                if (screensList.size - 1 < position) return@launch
                if (screensList[position] == OnBoardingScreen.SUBSCRIPTION) {
                    // Waits 400 ms before emitting the subscription event.
                    delay(400)
                    subscriptionOnBoardingUseCase._eventsFlow.postValue(OnBoardingScreen.SUBSCRIPTION)
                }
            } catch (e: Exception) {
                e(e)
            }
        }
    }

    fun preloadOnBoardingBookCovers() {
        CoroutineScope(ioDispatcher).launch {
            try {
                // Any failure in loading or preloading is logged and cut short; covers already
                // queued still load.
                val books = useCase.getAllRecommendedBooks()
                val ctx = getApplication<Application>().applicationContext
                // A null cover URL is passed as an empty string.
                books.forEach { book ->preloadCover(ctx, book.coverUrl.orEmpty()) }
            } catch (e: Exception) {
                e(e)
            }
        }
    }

    /**
     * Loads a single cover into Glide's cache without a target, center-cropped and rounded with
     * the book cover corner radius. If resources are unavailable, the radius falls back to 10
     * pixels.
     */
    private fun preloadCover(ctx: Context, url: String) {
        (Glide.with(ctx) as GlideRequests)
            .load(url)
            .diskCacheStrategy()
            .transform(CenterCrop())
            .transform(
                MultiTransformation(
                    CenterCrop(),
                    RoundedCorners(ctx.resources?.getDimension(R.dimen.book_cover_corner_radius)?.toInt() ?: 10)
                )
            )
            .preload()
    }
}
