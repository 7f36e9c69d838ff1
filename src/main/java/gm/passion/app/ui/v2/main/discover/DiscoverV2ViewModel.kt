/*
 * Supports a discover home screen by exposing its state as SingleLiveEvent and SharedFlow holders
 * and offering entry points the screen calls. Each action entry point starts a coroutine in
 * viewModelScope through safeLaunch. It then delegates either to a same-named function that
 * receives this view model or to a run-prefixed function; only the three fetch methods pass
 * ioDispatcher. The two section builders append a header and a horizontal carousel to a model list
 * the caller owns, and their click listeners route back into onSectionClick and onBookClick.
 */
package gm.passion.app.ui.v2.main.discover

import android.app.Application
import android.os.Bundle
import android.view.View

import androidx.lifecycle.viewModelScope

import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyModel

import gm.passion.app.R
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.analytics.managers.NavListLoggerManager
import gm.passion.app.analytics.util.HealthLogger
import gm.passion.app.data.Result
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.data.analytics.notifications.NotificationsAnalytics
import gm.passion.app.domain.flow.BookPreviewScreenProvider
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.persistence.LanguageSharedPref
import gm.passion.app.domain.providers.LocalizationButtonProvider
import gm.passion.app.domain.usecases.billing.SubscriptionUseCase
import gm.passion.app.domain.usecases.errors.ErrorsFlowUseCase
import gm.passion.app.domain.usecases.fast_onboarding.GetFastOnboardingBookWithChapterUseCase
import gm.passion.app.domain.usecases.fast_onboarding.IsStartAdditionalFastOnboardingUseCase
import gm.passion.app.domain.usecases.rewards.daily_rewards.IsShowDailyRewardReminderDialogUseCase
import gm.passion.app.models.Book
import gm.passion.app.models.ErrorDataClass
import gm.passion.app.models.Section
import gm.passion.app.shared.common.analytics.info_message.MPInfoMessageAnalytics
import gm.passion.app.shared.places.graph.handlers.DiscoverGraphNodesHandler
import gm.passion.app.ui.base.BaseAndroidViewModel
import gm.passion.app.ui.main.home.LocalizationButtonState
import gm.passion.app.ui.v2.ScreenSectionsData
import gm.passion.app.ui.v2.main.views.MediumBookV2ViewModel_
import gm.passion.app.ui.v2.main.views.SectionNavHeaderV2ViewModel_
import gm.passion.app.ui.v2.main.views.SmallBookV2ViewModel_
import gm.passion.app.ui.v2.views.HorizontalCarouselModel_
import gm.passion.app.usecases.GetBannerSlides
import gm.passion.app.usecases.books.FetchContinueReadingBookUseCase
import gm.passion.app.usecases.chapters.ResolveChapterNumByChapterIdUseCase
import gm.passion.app.usecases.main_screen.FetchMainScreenSectionsUseCase
import gm.passion.app.util.SingleLiveEvent

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import gm.passion.app.util.extensions.safeLaunch

internal class DiscoverV2ViewModel(
    context: Application,
    val ioDispatcher: CoroutineDispatcher,
    val bookPreviewScreenProvider: BookPreviewScreenProvider,
    val configSharedPref: ConfigSharedPref,
    val analytics: NavigationAnalytics,
    val getBannerSlides: GetBannerSlides,
    val screensAnalytics: ScreensAnalytics,
    val healthLogger: HealthLogger,
    val fetchMainScreenSectionsUseCase: FetchMainScreenSectionsUseCase,
    subscriptionUseCase: SubscriptionUseCase,
    val fetchContinueReadingBookUseCase: FetchContinueReadingBookUseCase,
    val navListLoggerManager: NavListLoggerManager,
    val localizationButtonProvider: LocalizationButtonProvider,
    val errorsFlowUseCase: ErrorsFlowUseCase,
    val notificationsAnalytics: NotificationsAnalytics,
    val infoMessageAnalytics: MPInfoMessageAnalytics,
    val languageSharedPref: LanguageSharedPref,
    val isShowDailyRewardReminderDialogUseCase: IsShowDailyRewardReminderDialogUseCase,
    val discoverGraphNodesHandler: DiscoverGraphNodesHandler,
    val resolveChapterNumByChapterIdUseCase: ResolveChapterNumByChapterIdUseCase,
    val isStartAdditionalFastOnboardingUseCase: IsStartAdditionalFastOnboardingUseCase,
    val getFastOnboardingBookWithChapterUseCase: GetFastOnboardingBookWithChapterUseCase
) : BaseAndroidViewModel(context) {

    /**
     * Holds the result of loading the home sections; being a SingleLiveEvent, a posted value is
     * meant to be handled once rather than replayed.
     */
    internal val _contentFlow = SingleLiveEvent<Result<ScreenSectionsData>>()
    /**
     * Refers to the same instance as _contentFlow, not a read-only view, so the public name can be
     * posted to as well as observed.
     */
    val contentState = _contentFlow

    /**
     * Created with no replay and no buffer, so an emit with no active collector is dropped, and an
     * emit with collectors suspends until they take the value.
     */
    internal val _showNotificationAlertDialog = MutableSharedFlow<Boolean>()

    /**
     * Read-only view, so outside code can collect but not emit.
     */
    val showNotificationAlertDialog = _showNotificationAlertDialog.asSharedFlow()

    /**
     * Each posted result carries a Book paired with a Boolean flag.
     */
    internal val _continueReadingBook = SingleLiveEvent<Result<Pair<Book, Boolean>>>()
    val continueReadingBook = _continueReadingBook

    /**
     * Carries an Int paired with a Bundle; like the alert flow, it has no replay, so nothing
     * emitted before collection starts is redelivered.
     */
    internal val _navigationFlow = MutableSharedFlow<Result<Pair<Int, Bundle>>>()

    val navigationState = _navigationFlow.asSharedFlow()

    /** A result here sends the user to sign-in (the screen opens it and closes the others). */
    val navigationAuthState = SingleLiveEvent<Result<Pair<Int, Bundle>>>()

    internal val _errFlow = MutableSharedFlow<ErrorDataClass>()

    /**
     * Unlike navigationState, this exposes the mutable flow itself, so collectors can also emit
     * into it.
     */
    val errFlow = _errFlow

    /**
     * Starts at 0. It is internal and mutable, so code in the same module can read and change the
     * remembered position.
     */
    internal var bannerSelectedPosition: Int = 0

    /**
     * Padding.resource takes dimension resources for left, top, right, bottom and item spacing;
     * here the spacing between books uses epoxy_default_padding_8, and both book-list builders
     * below apply it.
     */
    val booksPadding = Carousel.Padding.resource(
        R.dimen.epoxy_default_padding,
        R.dimen.epoxy_default_padding_half,
        R.dimen.epoxy_default_padding,
        R.dimen.epoxy_default_padding_half,
        R.dimen.epoxy_default_padding_8
    )

    /**
     * Matches booksPadding except that items are spaced by the half padding.
     */
    val gridBooksPadding = Carousel.Padding.resource(
        R.dimen.epoxy_default_padding,
        R.dimen.epoxy_default_padding_half,
        R.dimen.epoxy_default_padding,
        R.dimen.epoxy_default_padding_half,
        R.dimen.epoxy_default_padding_half
    )

    /**
     * Same five values as gridBooksPadding.
     */
    val genrePadding = Carousel.Padding.resource(
        R.dimen.epoxy_default_padding,
        R.dimen.epoxy_default_padding_half,
        R.dimen.epoxy_default_padding,
        R.dimen.epoxy_default_padding_half,
        R.dimen.epoxy_default_padding_half
    )

    /**
     * Differs from the others in top padding (padding_8) and item spacing (padding_4).
     */
    val bannerPadding = Carousel.Padding.resource(
        R.dimen.epoxy_default_padding,
        R.dimen.epoxy_default_padding_8,
        R.dimen.epoxy_default_padding,
        R.dimen.epoxy_default_padding_half,
        R.dimen.epoxy_default_padding_4
    )

    internal val _localizationButtonFlow = SingleLiveEvent<Result<LocalizationButtonState>>()

    /**
     * Same instance as _localizationButtonFlow, exposed under a public name.
     */
    val localizationButton = _localizationButtonFlow

    /** Loads the home sections; the screen shows them from contentState. */
    fun fetchData() {
        // The launch runs on ioDispatcher, so fetchMainScreen starts off the main thread.
        viewModelScope.safeLaunch(context = ioDispatcher) {
            fetchMainScreen()
        }
    }

    fun fetchContinueReadingBook() {
        viewModelScope.safeLaunch(context = ioDispatcher) {
            // The inner call passes the view model, so it resolves to a one-argument function
            // rather than recursing into this no-argument method.
            fetchContinueReadingBook(this@DiscoverV2ViewModel)
        }
    }

    fun fetchLocalizationButtonState() {
        viewModelScope.safeLaunch(context = ioDispatcher) {
            fetchLocalizationButtonState(this@DiscoverV2ViewModel)
        }
    }

    fun logFmcTokenUserProperty() {
        // No context is passed here, unlike the three fetch methods, so ioDispatcher is not
        // applied.
        viewModelScope.safeLaunch {
            logFmcTokenUserProperty(this@DiscoverV2ViewModel)
        }
    }

    fun handleFastOnboardingFlow() {
        viewModelScope.safeLaunch {
            handleFastOnboardingFlow(this@DiscoverV2ViewModel)
        }
    }

    fun navigateToSearch() {
        viewModelScope.safeLaunch {
            navigateToSearch(this@DiscoverV2ViewModel)
        }
    }

    fun navigateToChangeLanguageDialog() {
        viewModelScope.safeLaunch {
            navigateToChangeLanguageDialog(this@DiscoverV2ViewModel)
        }
    }

    fun openDailyRewardStreakReminderDialog() {
        viewModelScope.safeLaunch {
            runOpenDailyRewardStreakReminderDialog()
        }
    }

    fun setIsNotificationsDialogShown(isShown: Boolean) {
        // apply() updates the in-memory preferences at once and writes to disk asynchronously; a
        // later call with a different value overwrites this one.
        configSharedPref.sharedPref.edit().putBoolean("key_notifications_dialog_shown", isShown).apply()
    }

    /** A book of a home section opens its book page (or the paywall in front of it). */
    fun onBookClick(section: Section, book: Book, source: Int = -1) {
        viewModelScope.safeLaunch {
            // Forwards the screen label "home" together with the source; when a book model's
            // listener calls this, the source stays -1.
            runOnBookClick(section, book, "home", source)
        }
    }

    /** Opens the reader at the book's resume point; source 7 is the continue-reading entry. */
    fun openBook(book: Book, source: Int, sectionSlug: String? = null) {
        viewModelScope.safeLaunch {
            // The forwarded argument order differs from this method's own: source first, then
            // book, then section slug.
            runOpenBook(source, book, sectionSlug)
        }
    }

    /**
     * Defaults to source 7, the same value openBook's comment gives for the continue-reading
     * entry.
     */
    fun openListenBook(book: Book, source: Int = 7) {
        viewModelScope.safeLaunch {
            runOpenListenBook(source, book)
        }
    }

    /** A section header opens the section's "view all" list. */
    fun onSectionClick(section: Section) {
        viewModelScope.safeLaunch {
            runOnSectionClick(section)
        }
    }

    fun onLibrarySectionClick(section: Section, sectionNameTextId: Int) {
        viewModelScope.safeLaunch {
            // Unlike onSectionClick, this also forwards a text resource id for the section name.
            runOnLibrarySectionClick(section, sectionNameTextId)
        }
    }

    /**
     * Appends to the caller's list in place. For example, a section named "Top" with three books
     * gets header "section_header_Top" followed by carousel "books_list_Top" holding three medium
     * book models. Null or empty books append nothing.
     */
    fun addBooksListBackendV2(
        models: MutableList<EpoxyModel<*>>,
        section: Section,
        books: List<Book>?
    ) {
        with(models) {
            val header =
                SectionNavHeaderV2ViewModel_()
                    .id("section_header_${section.section}")
                    .headerText(section.section)
                    .callback(View.OnClickListener {
                        onSectionClick(section)
                    })

            // Each book model's id combines the section name, the list index and the book's
            // bookId; orEmpty turns a null books list into an empty one.
            val booksModels = books?.mapIndexed { index, book ->
                MediumBookV2ViewModel_().id("book_${section.section}_${index}", book.bookId)
                    .bookName(book.name)
                    .image(book.coverUrl)
                    .callback(View.OnClickListener {
                        // Only section and book are passed, so onBookClick gets its default source.
                        onBookClick(section, book)
                    })
            }.orEmpty()

            // 2.15 views per screen shows two full covers and part of a third, so the row visibly
            // scrolls.
            val carousel =
                HorizontalCarouselModel_().id("books_list_${section.section}")
                    .models(booksModels)
                    .numViewsToShowOnScreen(2.15f)
                    .padding(booksPadding)

            // The header is added before the carousel so it appears above the row; both are
            // skipped together, so an empty section leaves no orphan header.
            if (booksModels.isNotEmpty()) {
                add(header)
                add(carousel)
            }
        }
    }

    /**
     * Same structure and ids as addBooksListBackendV2, but it uses small book models.
     */
    fun addSmallBooksListBackendV2(
        models: MutableList<EpoxyModel<*>>,
        section: Section,
        books: List<Book>?
    ) {
        with(models) {
            val header =
                SectionNavHeaderV2ViewModel_()
                    .id("section_header_${section.section}")
                    .headerText(section.section)
                    .callback(View.OnClickListener {
                        onSectionClick(section)
                    })

            val booksModels = books?.mapIndexed { index, book ->
                SmallBookV2ViewModel_().id("book_${section.section}_${index}", book.bookId)
                    .bookName(book.name)
                    .image(book.coverUrl)
                    .callback(View.OnClickListener {
                        onBookClick(section, book)
                    })
            }.orEmpty()

            val carousel =
                HorizontalCarouselModel_().id("books_list_${section.section}")
                    .models(booksModels)
                    .padding(booksPadding)
                    .numViewsToShowOnScreen(3.25f)

            // As in the medium builder, header and carousel are added only when at least one book
            // model exists.
            if (booksModels.isNotEmpty()) {
                add(header)
                add(carousel)
            }
        }
    }

    /**
     * Only defers to the base class; this class releases nothing of its own here.
     */
    override fun onCleared() {
        super.onCleared()
    }
}
