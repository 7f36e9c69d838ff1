package gm.passion.app.ui.v2.main.discover

import android.app.Application
import android.view.View

import androidx.lifecycle.viewModelScope

import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyModel

import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.analytics.managers.NavListLoggerManager
import gm.passion.app.analytics.util.HealthLogger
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
import gm.passion.app.models.IndexUpdate
import gm.passion.app.models.Section
import gm.passion.app.shared.common.analytics.info_message.MPInfoMessageAnalytics
import gm.passion.app.shared.places.graph.handlers.DiscoverGraphNodesHandler
import gm.passion.app.ui.base.BaseAndroidViewModel
import gm.passion.app.ui.v2.main.views.MediumBookV2ViewModel_
import gm.passion.app.ui.v2.main.views.SectionNavHeaderV2ViewModel_
import gm.passion.app.ui.v2.main.views.SmallBookV2ViewModel_
import gm.passion.app.ui.v2.views.HorizontalCarouselModel_
import gm.passion.app.usecases.GetBannerSlides
import gm.passion.app.usecases.books.FetchContinueReadingBookUseCase
import gm.passion.app.usecases.chapters.ResolveChapterNumByChapterIdUseCase
import gm.passion.app.usecases.main_screen.FetchMainScreenSectionsUseCase
import gm.passion.app.util.SingleLiveEvent

import java.util.ArrayList

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import gm.passion.app.util.extensions.safeLaunch

/**
 * Builds the discover feed's Epoxy rows and turns book and section-header taps into navigation
 * events.
 */
internal class DiscoverV2ViewModel(
    context: Application,
    private val ioDispatcher: CoroutineDispatcher,
    private val bookPreviewScreenProvider: BookPreviewScreenProvider,
    private val configSharedPref: ConfigSharedPref,
    private val analytics: NavigationAnalytics,
    private val getBannerSlides: GetBannerSlides,
    private val screensAnalytics: ScreensAnalytics,
    private val healthLogger: HealthLogger,
    private val fetchMainScreenSectionsUseCase: FetchMainScreenSectionsUseCase,
    subscriptionUseCase: SubscriptionUseCase,
    private val fetchContinueReadingBookUseCase: FetchContinueReadingBookUseCase,
    private val navListLoggerManager: NavListLoggerManager,
    private val localizationButtonProvider: LocalizationButtonProvider,
    private val errorsFlowUseCase: ErrorsFlowUseCase,
    private val notificationsAnalytics: NotificationsAnalytics,
    private val infoMessageAnalytics: MPInfoMessageAnalytics,
    private val languageSharedPref: LanguageSharedPref,
    private val isShowDailyRewardReminderDialogUseCase: IsShowDailyRewardReminderDialogUseCase,
    private val discoverGraphNodesHandler: DiscoverGraphNodesHandler,
    private val resolveChapterNumByChapterIdUseCase: ResolveChapterNumByChapterIdUseCase,
    private val isStartAdditionalFastOnboardingUseCase: IsStartAdditionalFastOnboardingUseCase,
    private val getFastOnboardingBookWithChapterUseCase: GetFastOnboardingBookWithChapterUseCase
) : BaseAndroidViewModel(context) {

    private val indexUpdate: IndexUpdate = IndexUpdate()
    private val _contentFlow = SingleLiveEvent<RefreshDataWrapper>()
    val contentState = _contentFlow

    val showNotificationAlertDialog = MutableSharedFlow<Unit>().asSharedFlow()

    private val _continueReadingBook = SingleLiveEvent<ContinueReadingBook?>()
    val continueReadingBook = _continueReadingBook

    val navigationAuthState = SingleLiveEvent<Boolean>()

    /**
     * No replay and no buffer: emit waits for active collectors, and an event emitted while
     * nothing collects is dropped, not queued for later.
     */
    private val _navigationFlow = MutableSharedFlow<AsyncEvent<NavDirections?>>()

    val navigationState = _navigationFlow.asSharedFlow()

    private val _errFlow = MutableSharedFlow<AsyncEvent<Throwable?>>()

    val errFlow = _errFlow

    private var bannerSelectedPosition: Int = 0

    /**
     * Arguments are left, top, right and bottom padding, then item spacing. This list uses the _8
     * spacing, while grid and genre use half.
     */
    val booksPadding = Carousel.Padding.resource(
        R.dimen.epoxy_default_padding,
        R.dimen.epoxy_default_padding_half,
        R.dimen.epoxy_default_padding,
        R.dimen.epoxy_default_padding_half,
        R.dimen.epoxy_default_padding_8
    )

    val gridBooksPadding = Carousel.Padding.resource(
        R.dimen.epoxy_default_padding,
        R.dimen.epoxy_default_padding_half,
        R.dimen.epoxy_default_padding,
        R.dimen.epoxy_default_padding_half,
        R.dimen.epoxy_default_padding_half
    )

    val genrePadding = Carousel.Padding.resource(
        R.dimen.epoxy_default_padding,
        R.dimen.epoxy_default_padding_half,
        R.dimen.epoxy_default_padding,
        R.dimen.epoxy_default_padding_half,
        R.dimen.epoxy_default_padding_half
    )

    /**
     * Banners use the _8 dimension for top padding and the _4 dimension between slides.
     */
    val bannerPadding = Carousel.Padding.resource(
        R.dimen.epoxy_default_padding,
        R.dimen.epoxy_default_padding_8,
        R.dimen.epoxy_default_padding,
        R.dimen.epoxy_default_padding_half,
        R.dimen.epoxy_default_padding_4
    )

    private val _localizationButtonFlow = SingleLiveEvent<LocalizationButtonWrapper?>()

    val localizationButton = _localizationButtonFlow

    fun onBookClick(book: Book, section: Section, source: String = "home", position: Int = -1) {
        // Runs on ioDispatcher. openBook starts its own coroutine on the scope's default
        // dispatcher.
        viewModelScope.safeLaunch(context = ioDispatcher) {
            val screenConfig = bookPreviewScreenProvider.getConfig()
            if (screenConfig.isV2Screen) {
                // With V2 on but no V2 config, the tap does nothing: it returns before the legacy
                // routing below.
                val config: BookPreviewScreenV2Config = screenConfig.v2ScreenConfig
                    ?: return@safeLaunch

                val data = BookPreviewV2ScreenData(
                    bookId = book.bookId,
                    genre = book.genre,
                    sourceTabScreen = BookSourceTabScreenType.HOME
                )

                when (config.block) {
                    BookPreviewScreenV2Block.PagerParallax -> {
                        _navigationFlow.emit(
                            asyncSuccess(
                                DiscoverFeedFragmentDirections.actionGlobalBookPreviewV2ViewPagerParallaxFragment(
                                    data = data
                                )
                            )
                        )
                    }
                    BookPreviewScreenV2Block.Pages -> {
                        _navigationFlow.emit(
                            asyncSuccess(
                                DiscoverFeedFragmentDirections.actionGlobalBookPreviewV2ViewPagerFragment(
                                    data = data
                                )
                            )
                        )
                    }
                }
                // Keeps the legacy routing from also running after a V2 navigation has been
                // emitted.
                return@safeLaunch
            }

            when {
                book.isSponsored && !section.isSponsoredBlockType -> {
                    openBook(book)
                }

                section.type == BackendV2BlockType.EMBEDDED_BANNER ||
                        section.type == BackendV2BlockType.BIG_BANNER ||
                        section.type == BackendV2BlockType.BANNER -> {
                    openBook(book)
                }

                else -> {
                    openBook(book, section.indexInList)
                }
            }
        }
    }

    fun openBook(book: Book, position: Int = 0, source: String? = null) {
        viewModelScope.safeLaunch {
            // Featured characters go to character info before the preview config is read, so they
            // never reach a preview or the reader.
            if (book.isFeaturedCharacter) {
                _navigationFlow.emit(
                    asyncSuccess(
                        DiscoverFeedFragmentDirections.actionGlobalCharacterInfo(bookId = book.bookId)
                    )
                )
                return@safeLaunch
            }

            val config = bookPreviewScreenProvider.getConfig()
            // "read_button" skips the V2 preview even when V2 is on, so a read tap goes straight
            // to the reader or chapter end.
            if (config.isV2Screen && source != "read_button") {
                _navigationFlow.emit(
                    asyncSuccess(
                        DiscoverFeedFragmentDirections.actionGlobalBookPreviewV2ViewPagerFragment(
                            data = BookPreviewV2ScreenData(
                                bookId = book.id,
                                genre = book.genre,
                                sourceTabScreen = BookSourceTabScreenType.HOME
                            )
                        )
                    )
                )
            } else {


                // When endless chapters are on and at least one chapter is not the last, the
                // reader always opens at index 0 and the requested position is ignored. A book
                // whose chapters are all last chapters falls through to the per-position routing
                // below.
                if (configSharedPref.isEndlessChapters() && book.chapters.any { it.isLastChapter.not() }) {
                    // The refresh flag is set before the navigation event is emitted.
                    contentState.value = RefreshDataWrapper(true)
                    MainTabsFragmentDirections.actionUniversalReaderFragment(
                        bookId = book.id,
                        index = 0,
                        entryPoint = EntryPointType.BOOK_COVER,
                        isDebug = BuildConfig.DEBUG,
                        isFromHome = true,
                        isTabsGraph = true,
                        isFeaturedBook = book.isFeatured,
                        analyticsParam = UniversalReaderAnalyticsParam(
                            startedFrom = "main_tabs"
                        )
                    ).also {
                        _navigationFlow.emit(asyncSuccess(it))
                    }
                    return@safeLaunch
                }


                // position indexes book.chapters directly, so callers must pass a value below the
                // chapter count. Banner and sponsored taps rely on the default 0; other sections
                // pass section.indexInList.
                val ch: ChapterForReaderUi = book.chapters[position]

                // A last chapter opens the chapter end screen, not the reader. chapterId is passed
                // as a string.
                if (ch.isLastChapter) {
                    MainTabsFragmentDirections.actionGlobalChapterEndFragment(
                        bookId = book.id, chapterId = ch.id.toString(), isFromTabs = true
                    )
                } else if (book.isFeatured) {
                    // Featured books report "featured_book" as the start point and omit the debug
                    // and home flags set in the default branch.
                    MainTabsFragmentDirections.actionUniversalReaderFragment(
                        bookId = book.id,
                        index = position,
                        isFeaturedBook = true,
                        entryPoint = EntryPointType.BOOK_COVER,
                        isTabsGraph = true,
                        analyticsParam = UniversalReaderAnalyticsParam(
                            startedFrom = "featured_book"
                        )
                    )
                } else {
                    MainTabsFragmentDirections.actionUniversalReaderFragment(
                        bookId = book.id,
                        index = position,
                        entryPoint = EntryPointType.BOOK_COVER,
                        isDebug = BuildConfig.DEBUG,
                        isFromCharacterChat = false,
                        isFromHome = true,
                        isTabsGraph = true,
                        isFeaturedBook = book.isFeatured,
                        analyticsParam = UniversalReaderAnalyticsParam(
                            startedFrom = "main_tabs"
                        )
                    )
                }.also {
                    _navigationFlow.emit(asyncSuccess(it))
                }
            }
        }
    }

    fun addBooksListBackendV2(
        models: ArrayList<EpoxyModel<*>>,
        section: Section,
        books: List<Book>?
    ) {
        with(models) {
            val header =
                SectionNavHeaderV2ViewModel_()
                    .id("section_header_${section.section}")
                    .headerText(section.section)
                    .callback(View.OnClickListener {
                        viewModelScope.safeLaunch {
                            // The click is tracked before the navigation event is emitted.
                            analytics.trackSectionsClicked(
                                SectionsClicksAnalyticsUi(
                                    currentId = section.id, currentSection = section.section
                                ),
                            )
                            _navigationFlow.emit(
                                asyncSuccess(
                                    if (bookPreviewScreenProvider.getConfig().isV2Screen) {
                                        discoverGraphNodesHandler.facadeDiscoverFragment.actionGlobalBookPreviewV2ViewPagerSectionFragment(
                                            sourceTabScreen = BookSourceTabScreenType.HOME,
                                            section = section.section.orEmpty(),
                                            sectionId = section.id,
                                            backendV2Block = section.type ?: BackendV2BlockType.BANNER
                                        )
                                    } else {
                                        discoverGraphNodesHandler.facadeDiscoverFragment.actionGlobalBookPreviewViewPagerSectionFragment(
                                            source = BookSourceTabScreenType.HOME,
                                            section = section.section.orEmpty(),
                                            sectionId = section.id,
                                            backendV2Block = section.type ?: BackendV2BlockType.BANNER
                                        )
                                    }
                                )
                            )
                        }
                    })

            // The model ID combines the section name, the row index and bookId, so the same book
            // in two sections gets distinct IDs.
            val booksModels = books?.mapIndexed { index, book ->
                MediumBookV2ViewModel_().id("book_${section.section}_${index}", book.bookId)
                    .bookName(book.name)
                    .image(book.coverUrl)
                    .callback(View.OnClickListener {
                        // Only book and section are passed, so onBookClick gets its default source
                        // and position.
                        onBookClick(book, section)
                    })
            }.orEmpty()

            val carousel =
                HorizontalCarouselModel_().id("books_list_${section.section}")
                    .models(booksModels)
                    .numViewsToShowOnScreen(2.15f)
                    .padding(booksPadding)

            // Null or empty books add nothing, not even the header, so an empty section leaves no
            // orphan header.
            if (booksModels.isNotEmpty()) {
                add(header)
                add(carousel)
            }
        }
    }

    fun addSmallBooksListBackendV2(
        models: ArrayList<EpoxyModel<*>>,
        section: Section,
        books: List<Book>?
    ) {
        with(models) {
            val header =
                SectionNavHeaderV2ViewModel_()
                    .id("section_header_${section.section}")
                    .headerText(section.section)
                    .callback(View.OnClickListener {
                        viewModelScope.safeLaunch {
                            analytics.trackSectionsClicked(
                                SectionsClicksAnalyticsUi(
                                    currentId = section.id, currentSection = section.section
                                ),
                            )
                            _navigationFlow.emit(
                                asyncSuccess(
                                    if (bookPreviewScreenProvider.getConfig().isV2Screen) {
                                        discoverGraphNodesHandler.facadeDiscoverFragment.actionGlobalBookPreviewV2ViewPagerSectionFragment(
                                            sourceTabScreen = BookSourceTabScreenType.HOME,
                                            section = section.section.orEmpty(),
                                            sectionId = section.id,
                                            backendV2Block = section.type ?: BackendV2BlockType.BANNER
                                        )
                                    } else {
                                        discoverGraphNodesHandler.facadeDiscoverFragment.actionGlobalBookPreviewViewPagerSectionFragment(
                                            source = BookSourceTabScreenType.HOME,
                                            section = section.section.orEmpty(),
                                            sectionId = section.id,
                                            backendV2Block = section.type ?: BackendV2BlockType.BANNER
                                        )
                                    }
                                )
                            )
                        }
                    })

            val booksModels = books?.mapIndexed { index, book ->
                SmallBookV2ViewModel_().id("book_${section.section}_${index}", book.bookId)
                    .bookName(book.name)
                    .image(book.coverUrl)
                    .callback(View.OnClickListener {
                        onBookClick(book, section)
                    })
            }.orEmpty()

            val carousel =
                HorizontalCarouselModel_().id("books_list_${section.section}")
                    .models(booksModels)
                    .padding(booksPadding)
                    .numViewsToShowOnScreen(3.25f)

            // Same rule as the medium list: a section with no books adds neither header nor
            // carousel.
            if (booksModels.isNotEmpty()) {
                add(header)
                add(carousel)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
    }
}
