/*
 * Backs the version-two profile screen by building its UI state from the profile, auth,
 * subscription and Facebook-link use cases and publishing it through flows the fragment observes.
 * fetchData is the main entry point: it runs on ioDispatcher, starts the continue-reading lookup
 * in its own coroutine, assembles ProfileData plus optional subscription benefits into a single
 * success result, then sets whether the messages button is enabled. Every navigation method emits
 * an action id and argument bundle on one shared navigation flow rather than navigating itself.
 * The fragment registers itself in weakFragment so strings can be resolved with its context when
 * it is still alive.
 */
package gm.passion.app.ui.v2.main.profile

import gm.passion.app.util.extensions.toBundle
import gm.passion.app.util.extensions.safeLaunch
import android.app.Application
import android.content.Context
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import gm.passion.app.R
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.analytics.managers.NavListLoggerManager
import gm.passion.app.auth.AuthManager
import gm.passion.app.coredomain.IsUserHavePaidFacebookLoginFlowUseCase
import gm.passion.app.data.Result
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.domain.flow.BigShopScreenProvider
import gm.passion.app.domain.flow.SubscriptionScreenProvider
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.domain.providers.IntercomMessengerConfigProvider
import gm.passion.app.domain.providers.NewFacebookLoginFlowDataConfigProvider
import gm.passion.app.domain.usecases.auth.facebook_flow.IsUserEligibleToLinkFacebookAccountForRewardUseCase
import gm.passion.app.domain.usecases.billing.SubscriptionUseCase
import gm.passion.app.domain.usecases.errors.ErrorsFlowUseCase
import gm.passion.app.domain.usecases.intercom.IntercomUnreadMessagesFlowUseCase
import gm.passion.app.domain.usecases.profile.ShouldShowProfileSubscriptionBannerUseCase
import gm.passion.app.models.AppLanguage
import gm.passion.app.models.AppLanguageMapper
import gm.passion.app.models.Book
import gm.passion.app.models.FacebookLoginData
import gm.passion.app.models.ProfileData
import gm.passion.app.models.SubscriptionBenefit
import gm.passion.app.models.WebviewScreenType
import gm.passion.app.shared.common.analytics.navigation.MPExternalNavAnalytics
import gm.passion.app.shared.places.graph.handlers.ProfileGraphNodesHandler
import gm.passion.app.ui.base.BaseAndroidViewModel
import gm.passion.app.ui.main.profile.ProfileUiState2
import gm.passion.app.usecases.books.FetchContinueReadingBookUseCase
import gm.passion.app.usecases.chapters.ResolveChapterNumByChapterIdUseCase
import gm.passion.app.usecases.language.LanguageChangeUseCase
import gm.passion.app.usecases.subscription.GetOnboardingSubscriptionConfigUseCase
import gm.passion.app.util.SingleLiveEvent

import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow

import timber.log.Timber

/**
 * The passed context is reduced to its application context before reaching the base view model, so
 * the view model never keeps an activity or fragment context through its constructor.
 */
class ProfileViewModelV2(
    context: Context,
    val ioDispatcher: CoroutineDispatcher,
    configPref: ConfigSharedPref,
    val profileManager: ProfileManager,
    val authManager: AuthManager,
    val analytics: NavigationAnalytics,
    val screenProvider: BigShopScreenProvider,
    val subscriptionScreenProvider: SubscriptionScreenProvider,
    getOnboardingSubscriptionConfigUseCase: GetOnboardingSubscriptionConfigUseCase,
    languageUseCase: LanguageChangeUseCase,
    val shouldShowProfileSubscriptionBannerUseCase: ShouldShowProfileSubscriptionBannerUseCase,
    val screensAnalytics: ScreensAnalytics,
    val subscriptionUseCase: SubscriptionUseCase,
    val fetchContinueReadingBookUseCase: FetchContinueReadingBookUseCase,
    val navListLoggerManager: NavListLoggerManager,
    val errorsFlowUseCase: ErrorsFlowUseCase,
    val externalNavAnalytics: MPExternalNavAnalytics,
    val profileConfigSharedPref: ProfileConfigSharedPref,
    val intercomUnreadMessagesFlowUseCase: IntercomUnreadMessagesFlowUseCase,
    val profileGraphNodesHandler: ProfileGraphNodesHandler,
    val resolveChapterNumByChapterIdUseCase: ResolveChapterNumByChapterIdUseCase,
    val intercomMessengerConfigProvider: IntercomMessengerConfigProvider,
    val isUserEligibleToLinkFacebookAccountForRewardUseCase: IsUserEligibleToLinkFacebookAccountForRewardUseCase,
    val isUserHavePaidFacebookLoginFlowUseCase: IsUserHavePaidFacebookLoginFlowUseCase,
    val newFacebookLoginFlowDataConfigProvider: NewFacebookLoginFlowDataConfigProvider,
) : BaseAndroidViewModel(context.applicationContext as Application) {

    // Held weakly so the view model does not keep a destroyed fragment alive; fetchData prefers
    // this fragment's context for strings and falls back to the application context when it is
    // null or cleared.
    var weakFragment: WeakReference<ProfileFragmentV2>? = null


    // Starts as Result.loading() and stays there until fetchData finishes building the UI state; a
    // failure in fetchData leaves it in loading and reports on errFlow instead.
    private val _contentFlow = MutableStateFlow<Result<Any>>(Result.loading())
    val contentState get() = _contentFlow

    // Defaults to false, so the messages button stays disabled until fetchData has checked both
    // the stored Intercom email and the messenger config.
    private val _messagesButtonStateFlow = MutableStateFlow(false)
    val messagesButtonStateFlow get() = _messagesButtonStateFlow

    // No replay, so a navigation event emitted while nothing is collecting is dropped rather than
    // delivered when collection later starts.
    private val _navigationFlow = MutableSharedFlow<Result<Any>>()
    val navigationState = _navigationFlow.asSharedFlow()

    // Receives the Result.error built by the failure lambda that fetchData hands to safeLaunch.
    private val _errFlow = MutableSharedFlow<Result<Any>>()
    val errFlow get() = _errFlow

    // Carries the book paired with a flag as returned by the use case, and is posted only when
    // that use case succeeds.
    private val _continueReadingBook = SingleLiveEvent<Result<Pair<Book, Boolean>>>()
    val continueReadingBook = _continueReadingBook


    // Steps run in order on ioDispatcher, and an exception at any point skips everything after it,
    // including the content update and the messages button update.
    fun fetchData() {
        viewModelScope.safeLaunch(ioDispatcher, { e -> _errFlow.emit(Result.error(e)) }) {

            val applicationContext = getApplication<Application>().applicationContext

            // getOrNull below turns a failed profile load into null, so the screen still renders
            // with fallback values instead of failing.
            val profile = profileManager.getProfile()
            Timber.tag("profile").d(profile.toString())


            // This only launches a separate coroutine and returns at once, so the book lookup runs
            // alongside the rest of fetchData and is not awaited.
            fetchContinueReadingBook()
            val newFacebookLoginFlowData = newFacebookLoginFlowDataConfigProvider.provideConfig()

            val isUserEligibleToLinkFacebook = isUserEligibleToLinkFacebookAccountForRewardUseCase.invoke()
            // The bonus shown depends only on whether the first purchase event was already sent;
            // for example, true selects paidBonus and false selects nonPaidBonus from the same
            // config.
            val isUserHavePaidFacebookLoginFlow = isUserHavePaidFacebookLoginFlowUseCase.paramsConfigSharedPref.isFirstPurchaseEventSent()
            val facebookReward = if (isUserHavePaidFacebookLoginFlow) newFacebookLoginFlowData.paidBonus else newFacebookLoginFlowData.nonPaidBonus

            val userProfile = profile.getOrNull()
            val facebookLoginData = FacebookLoginData(
                isFacebookLoginLinkAccountEligible = isUserEligibleToLinkFacebook,
                isUserPaidFacebookLoginFlow = isUserHavePaidFacebookLoginFlow,
                bonusCoins = facebookReward
            )
            // With no profile, username falls back to the default author string and coins to 0,
            // while photoUrl stays null.
            val data = ProfileData(
                username = userProfile?.username ?: applicationContext.getString(R.string.author_by_default),
                coins = userProfile?.coinsCurrent ?: 0,
                // Treated as anonymous when the state is unknown
                isAnon = authManager.isUserAnon().data ?: true,
                isLoggedIn = true,
                photoUrl = userProfile?.photoUrl,
                facebookLoginData = facebookLoginData
            )
            val shouldShowSubscriptionBannerInNavigation = shouldShowProfileSubscriptionBannerUseCase()

            // Shadows the constructor parameter of the same name, and is used only for the benefit
            // texts.
            val context = weakFragment?.get()?.context ?: applicationContext

            // Built only when the banner is shown; otherwise null. Of the six entries, only the
            // first gets an icon, and the other five carry text alone.
            val subscriptionBenefits: List<SubscriptionBenefit>? = if (shouldShowSubscriptionBannerInNavigation) {
                listOf(
                    SubscriptionBenefit(
                        text = context.getString(R.string.subscription_benefit_item_1),
                        icon = applicationContext?.let { ContextCompat.getDrawable(it, R.drawable.ic_facebook_account_link) },
                    ), SubscriptionBenefit(
                        text = context.getString(R.string.subscription_benefit_item_2),
                    ), SubscriptionBenefit(
                        text = context.getString(R.string.subscription_benefit_item_3),
                    ), SubscriptionBenefit(
                        text = context.getString(R.string.subscription_benefit_item_4),
                    ), SubscriptionBenefit(
                        text = context.getString(R.string.subscription_benefit_item_5),
                    ), SubscriptionBenefit(
                        text = context.getString(R.string.subscription_benefit_item_6),
                    )
                )
            } else null

            // Published as a single success value, so observers see the profile and banner state
            // change together.
            _contentFlow.value = Result.success(
                ProfileUiState2(
                    profileData = data,
                    showSubscriptionBanner = shouldShowSubscriptionBannerInNavigation,
                    subscriptionBenefits = subscriptionBenefits,
                )
            )
            // A blank stored Intercom email always disables the button without reading the
            // messenger config; only a non-blank email lets config.enabled decide.
            if (profileConfigSharedPref.intercomUserEmail.isBlank()) {
                _messagesButtonStateFlow.value = false
            } else {
                val config = intercomMessengerConfigProvider.provideConfig()
                _messagesButtonStateFlow.value = config.enabled
            }
        }
    }

    // Started on viewModelScope rather than as a child of the caller's coroutine, so a failure
    // later in fetchData does not cancel it, and its own failure is only logged, never reported
    // through errFlow. postValue is used because it may be called from any thread.
    fun fetchContinueReadingBook() {
        viewModelScope.safeLaunch {
            try {
                _continueReadingBook.postValue(Result.success(fetchContinueReadingBookUseCase()))
            } catch (e: Exception) {
                // Only the fixed message is logged, because the caught exception is not passed to
                // Timber.
                Timber.e("Cant fetch continue reading book")
            }
        }
    }

    fun startIntercomMessagesFlow() {
        // The same email check as in fetchData: with an email the Intercom messages space opens
        // directly, and without one the user is sent to the become-writer action instead.
        if (profileConfigSharedPref.intercomUserEmail.isNotBlank()) {
            Intercom.client().present(IntercomSpace.Messages)
        } else {
            viewModelScope.safeLaunch {
                _navigationFlow.emit(
                    Result.success(
                        Pair(R.id.action_profileBecomeWriterFlow, bundleOf())
                    )
                )
            }
        }
    }

    // switchMap rebuilds the liveData block for every new locale, so the mapped AppLanguage
    // follows the selected locale. A mapping failure emits nothing for that locale.
    val selectedLanguageState = languageUseCase.selectedLocaleState.switchMap { locale ->
        liveData<AppLanguage?> { emitSelectedLanguage(locale) }
    }

    // Both the destination and its arguments come from the screen provider, with the params map
    // converted to a Bundle.
    fun goToBillingScreen() {
        viewModelScope.safeLaunch {
            val config = screenProvider.provideScreen()
            _navigationFlow.emit(
                Result.success(
                    Pair(config.fragmentId, config.params.toBundle())
                )
            )
        }
    }

    // Only the fragment id comes from the provider; the arguments are always the fixed place and
    // type values that mark the profile banner as the source.
    fun navigateToSubscription() {
        viewModelScope.safeLaunch {
            val config = subscriptionScreenProvider.provideScreen()
            _navigationFlow.emit(
                Result.success(
                    Pair(
                        config.fragmentId, bundleOf(
                            "place" to "profile_banner", "type" to "screen"
                        )
                    )
                )
            )
        }
    }

    // Resolves the chapter number before logging the reader opening. A missing name or bookId is
    // passed to the handler as the literal "default". The bundle always carries a null chapterId
    // together with the book and source.
    fun openBook(book: Book, source: Int) {
        viewModelScope.safeLaunch {
            val chapterNum = resolveChapterNumByChapterIdUseCase(book)
            profileGraphNodesHandler.openReaderFromContinueReading(chapterNum, book.name ?: "default", book.bookId ?: "default")
            _navigationFlow.emit(
                Result.success(
                    Pair(
                        R.id.action_reader_app_graph, bundleOf(
                            Pair("book", book),
                            Pair("chapterId", null),
                            Pair("source", source)
                        )
                    )
                )
            )
        }
    }

    // The help-center screen type is passed in the bundle under the "screen" key so the web view
    // knows what to load.
    fun openHelpCenter() {
        viewModelScope.safeLaunch {
            _navigationFlow.emit(
                Result.success(
                    Pair(
                        R.id.webViewFragment,
                        mapOf("screen" to WebviewScreenType.HELP_CENTER).toBundle()
                    )
                )
            )
        }
    }

    fun openLinkFacebookAccountDialog() {
        viewModelScope.safeLaunch {
            _navigationFlow.emit(
                Result.success(
                    Pair(
                        R.id.action_openLinkFacebookAccountDialog,
                        bundleOf()
                    )
                )
            )
        }
    }

    // Follows the same steps as openBook, including the chapter lookup and "default" fallbacks,
    // and differs only in targeting the audio reader graph.
    fun openListenBook(book: Book, source: Int) {
        viewModelScope.safeLaunch {
            val chapterNum = resolveChapterNumByChapterIdUseCase(book)
            profileGraphNodesHandler.openReaderFromContinueReading(chapterNum, book.name ?: "default", book.bookId ?: "default")
            _navigationFlow.emit(
                Result.success(
                    Pair(
                        R.id.action_audio_reader_graph2, bundleOf(
                            Pair("book", book),
                            Pair("chapterId", null),
                            Pair("source", source)
                        )
                    )
                )
            )
        }
    }

    // Opens profile editing with an empty Bundle, since the destination is given no arguments from
    // here.
    fun openProfileEditing() {
        viewModelScope.safeLaunch {
            _navigationFlow.emit(
                Result.success(
                    Pair(R.id.action_navigation_profile_edit, Bundle())
                )
            )
        }
    }

    // Also passes an empty Bundle, so the settings flow receives no arguments from the profile
    // screen.
    fun openSettings() {
        viewModelScope.safeLaunch {
            _navigationFlow.emit(
                Result.success(
                    Pair(R.id.action_settingFlow, Bundle())
                )
            )
        }
    }

    // Runs inside the liveData builder, and the application context is used for the mapping, so no
    // fragment context is needed. Exceptions from the mapper are caught and logged so they do not
    // escape the builder.
    private suspend fun LiveDataScope<AppLanguage?>.emitSelectedLanguage(locale: String) {
        try {
            emit(
                AppLanguageMapper.toAppLanguage(
                    locale,
                    getApplication<Application>().applicationContext
                )
            )
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    // When the messenger config is enabled this goes through startIntercomMessagesFlow, which
    // still checks the stored email first. When it is disabled, a navigation pair with id -1 and
    // an empty bundle is emitted.
    fun startBecomeWriterFlow() {
        viewModelScope.safeLaunch {
            val config = intercomMessengerConfigProvider.provideConfig()
            if (config.enabled) {
                startIntercomMessagesFlow()
            } else {
                _navigationFlow.emit(
                    Result.success(
                        Pair(-1, bundleOf())
                    )
                )
            }
        }
    }

}
