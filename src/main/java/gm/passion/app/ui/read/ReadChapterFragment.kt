/*
 * Shows one book chapter for reading and runs the controls around it: the toolbar, the bottom
 * menu, the settings panel, the like and listen buttons, and the lock or paywall overlays.
 * onViewCreated connects many view model streams and fragment results to small helper objects,
 * each built with this fragment and an integer selector that picks the case to handle. Scroll
 * position goes from the scroll view through getScreenProportion and getScrollPercentage to the
 * view model on each scroll change and on back, and as a raw offset on pause. The
 * toolbarAndMenuVisible flag is shared state: showToolbarAndMenu sets it, hideInterface clears it,
 * and taps and scrolls read it, while uiVisibilityFlow can hold the interface visible and block
 * hiding. The lifecycle sets the order: onAttach adds back handling, onViewCreated adds observers
 * and starts the fetch, onStart adds the scroll listener, and onStop removes it.
 */
package gm.passion.app.ui.read

import gm.passion.app.util.extensions.safeLaunch
import gm.passion.app.util.extensions.trimNavArgsBundle
import gm.passion.app.util.extensions.toBundle
import gm.passion.app.util.extensions.visible
import gm.passion.app.util.extensions.setDebouncingOnClickListener

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import dagger.hilt.android.AndroidEntryPoint

import dev.chrisbanes.insetter.applyInsetter

import gm.passion.app.R
import gm.passion.app.databinding.FrReadChapterBinding
import gm.passion.app.models.Book
import gm.passion.app.models.ReaderTheme
import gm.passion.app.ui.base.BaseFragment
import gm.passion.app.util.extensions.gone
import gm.passion.app.util.extensions.handleResourceData
import gm.passion.app.ui.v2.read.ChapterLockTimerViewV2
import gm.passion.app.ui.main.home.LocalizationButtonState
import gm.passion.app.models.NextBookContainer
import gm.passion.app.models.LockOverlayUiState2
import gm.passion.app.ui.read.unlock.UnlockOverlayAdsViewModel
import gm.passion.app.ui.read.unlock.UnlockOverlaySubViewModel
import gm.passion.app.ui.read.views.BookEndSuggestionsView
import gm.passion.app.ui.v2.audio_books.AudioBookPlayerViewModel
import gm.passion.app.ui.v2.chapters.SharedChapterViewModel
import gm.passion.app.ui.v2.engage_user_reviews.make_us_better.MakeUsBetterBottomSheetViewModel

import java.lang.ref.WeakReference
import java.time.LocalDateTime

import com.facebook.shimmer.ShimmerFrameLayout
import gm.passion.app.data.Result
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.receiveAsFlow

@AndroidEntryPoint
class ReadChapterFragment : Hilt_ReadChapterFragment() {
    /**
     * These view models are scoped to this fragment, so they are rebuilt when the fragment is
     * destroyed. The make-us-better model declared below is scoped the same way.
     */
    val viewModel: ReadChapterViewModel by viewModels()
    val subViewModel: UnlockOverlaySubViewModel by viewModels()
    val unlockOverlayAdsViewModel: UnlockOverlayAdsViewModel by viewModels()
    /**
     * The player and shared chapter models come from the activity, so their state outlives this
     * screen and is shared with other fragments in the same activity.
     */
    val playerViewModel: AudioBookPlayerViewModel by activityViewModels()
    val sharedChapterViewModel: SharedChapterViewModel by activityViewModels()
    val makeUsBetterBottomSheetViewModel: MakeUsBetterBottomSheetViewModel by viewModels()

    /**
     * Assigned in onCreateView. Almost every method here reads it, so they may only run once the
     * view has been inflated.
     */
    lateinit var binding: FrReadChapterBinding
    val args: ReadChapterFragmentArgs by navArgs()
    /**
     * Lazy, so findNavController is resolved on first use, once the fragment sits inside a
     * navigation host.
     */
    val controller: NavController by lazy { findNavController() }
    /**
     * Copied from the navigation arguments in onViewCreated. It feeds fetchData and the bundle
     * sent to the offer screen.
     */
    var book: Book? = null
    /**
     * Lives on the fragment, not the view, so it survives view recreation while the fragment is on
     * the back stack. The first onViewCreated passes false to fetchData and then sets it to true.
     * A return from another screen recreates the view and passes true.
     */
    var fromBackStack = false
    var bookEndSuggestionsView: BookEndSuggestionsView? = null
    /**
     * Guards animateSnackBarPopupAppearance so that only one show coroutine is pending at a time.
     */
    private var isPopupAnimationRunning = false
    /**
     * The timer observer only updates this overlay when it is a ChapterLockTimerViewV2. Other
     * overlay types ignore timer ticks.
     */
    var lockOverlay: ViewGroup? = null
    /**
     * Decides whether a tap on the text shows or hides the interface, and whether scrolling hides
     * it.
     */
    var toolbarAndMenuVisible = false

    fun animateSnackBarPopupAppearance(text: String) {
        // The text is updated even while a show is pending, so a second call made during that
        // window replaces the message shown.
        binding.tvSnackBarText.text = text
        if (!isPopupAnimationRunning) {
            val snackbarTopContainer = binding.snackbarTopContainer
            // The flag is set before the launch and cleared inside the coroutine once the
            // container is visible. Nothing in this method hides the container again.
            isPopupAnimationRunning = true
            lifecycleScope.safeLaunch {
                snackbarTopContainer.isVisible = true
                isPopupAnimationRunning = false
            }
        }
    }

    /**
     * Returns the fraction of the chapter text height that fits in the viewport. For example, a
     * 1800 px viewport over 6000 px of text gives 0.3. If the text is 1500 px, the result is 1.
     */
    fun getScreenProportion(): Float {
        val scrollView = binding.scrollView
        val chapterHeight = binding.tvChapter.height
        val scrollViewHeight = scrollView.height
        val shimmerStarted = (binding.readChapterPlaceholder.shimmerViewContainer as ShimmerFrameLayout).isShimmerStarted
        val errorVisible = binding.cvErrorModal.isVisible
        // Nothing is measurable while the placeholder or the error is shown
        return if (!shimmerStarted && !errorVisible) {
            // This comparison also covers a chapter height of 0: 0 is always less than or equal to
            // the viewport height, so the division below never divides by zero.
            if (scrollViewHeight >= chapterHeight) {
                1f
            } else {
                (scrollViewHeight.toFloat() / chapterHeight).coerceIn(0f, 1f)
            }
        } else {
            0f
        }
    }

    /**
     * Computes how far the bottom edge of the viewport has reached through the text. For example,
     * scrollY 2000 with a 1800 px viewport over 6000 px of text gives 3800 / 6000 ≈ 0.63.
     */
    fun getScrollPercentage(): Float {
        val scrollView = binding.scrollView
        val chapterHeight = binding.tvChapter.height
        val visibleBottom = scrollView.scrollY + scrollView.height
        val screenProportion = getScreenProportion()
        val atTheBottom = isAtTheBottom()
        // Order matters. A proportion of 1 means the whole chapter fits and counts as fully read.
        // The 0 case is checked before atTheBottom, so a short placeholder or error layout that
        // happens to sit near the bottom still reports 0.
        return when {
            screenProportion == 1f -> 1f
            screenProportion == 0f -> 0f
            // isAtTheBottom treats the last 500 px as the end. A reader who stops just short of
            // the end is still reported at 100%.
            atTheBottom -> 1f
            else -> (visibleBottom.toFloat() / chapterHeight).coerceIn(0f, 1f)
        }
    }

    fun goBack() {
        // Only while the reading screen is the current destination
        if (controller.currentDestination?.id == R.id.read_activity) {
            // The percentage is computed once and used for both calls below, so the local progress
            // and the back handler see the same value.
            val scrollPercentage = getScrollPercentage()
            // Called before handlePressingBackButton, so the local progress already holds this
            // value when that call runs.
            viewModel.updateLocalScrollProgress(scrollPercentage)
            // The previous destination id is null when the reader is the first entry on the back
            // stack. The source comes straight from the navigation arguments.
            viewModel.handlePressingBackButton(
                controller.previousBackStackEntry?.destination?.id,
                args.source,
                scrollPercentage,
                getScreenProportion(),
            )
            // The scroll view is disabled only after the percentage has been captured and handed
            // to the view model.
            binding.scrollView.isEnabled = false
            // Pairs with logAddScreenToPlaceList, which adds the same screen name.
            viewModel.navListLoggerManager.removeScreen("Reading Screen")
        }
    }

    fun hideInterface() {
        // Does nothing while the view model holds the interface visible, that is, while
        // uiVisibilityFlow's data is true. Null or false data lets hiding go ahead.
        if (viewModel.uiVisibilityFlow.value.data != true) {
            hideStatusAndNavBar()
            unCheckAllMenu()
            val frameLayout = binding.frameLayout
            val bottomMenu = binding.bottomMenu
            val btLike = binding.btLike
            val btListen = binding.btListen
            // The settings panel, the bottom menu, the like button and the listen button all slide
            // down by the bottom menu's height, and the toolbar slides up by its own height. Each
            // fades to 0 and is set to GONE only when its animation ends.
            binding.containerSettings.animate().translationY(bottomMenu.height.toFloat()).alpha(0f)
                .withEndAction { binding.containerSettings.isVisible = false }
            frameLayout.animate().translationY(-frameLayout.height.toFloat()).alpha(0f)
                .withEndAction { frameLayout.isVisible = false }
            bottomMenu.animate().translationY(bottomMenu.height.toFloat()).alpha(0f)
                .withEndAction { bottomMenu.isVisible = false }
            btLike.animate().translationY(bottomMenu.height.toFloat()).alpha(0f)
                .withEndAction { btLike.isVisible = false }
            btListen.animate().translationY(bottomMenu.height.toFloat()).alpha(0f)
                .withEndAction { btListen.isVisible = false }
            runOnUiThreadSafe { it.hideLastChanceBtn() }
            // The flag is cleared in a coroutine on lifecycleScope, not directly in this method.
            lifecycleScope.launch { toolbarAndMenuVisible = false }
            // Navigation bar and status bar colors are reapplied only once a background theme has
            // been chosen, because null skips this block.
            viewModel.backgroundControlState.value?.let { theme ->
                setNavbarButtonsColor(theme)
                updateThemeStatusBar()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is registered with the fragment as its lifecycle owner. It is therefore
        // active only while the fragment is at least started, and it is removed when the fragment
        // is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // The toolbar is at least half opaque while the interface is shown or still
                    // fading. In that case the first back press only hides the interface, and the
                    // next one leaves. While the view model holds the interface visible, hiding
                    // would do nothing, so back leaves at once.
                    if (binding.frameLayout.alpha >= 0.5f && viewModel.uiVisibilityFlow.value.data != true) {
                        hideInterface()
                    } else {
                        goBack()
                    }
                }
            },
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FrReadChapterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Restores the window brightness recorded before the reader changed it, but only when a
        // value was recorded.
        lastKnownBrightness?.let { brightness ->
            val attributes = activity?.window?.attributes
            attributes?.screenBrightness = brightness
            // The attributes are assigned back to the window. Changing the returned object alone
            // does not apply the new brightness.
            activity?.window?.attributes = attributes
        }
        // The offer-closed event is logged before the superclass tears down the view.
        viewModel.logOfferClosed()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // The raw scrollY pixel offset is stored on every pause, alongside the maximum scroll
        // progress, so progress is kept if the app goes to the background.
        viewModel.saveReadProgress(binding.scrollView.scrollY)
        viewModel.saveChapterMaxScrollProgress()
    }

    override fun onResume() {
        super.onResume()
        // The settings tooltip flow and the balance fetch run on every resume, not just the first
        // one.
        lifecycleScope.safeLaunch {
            settingsTooltipFlow()
        }
        viewModel.fetchBalance()
    }

    override fun onStart() {
        super.onStart()
        // The preference defaults to true, so it reads false only after the first start has
        // written it below. Only later starts post the toolbar and bottom menu to GONE, after
        // pending layout passes.
        if (!viewModel.configSharedPref.sharedPref.getBoolean("first_reading_showing", true)) {
            binding.frameLayout.post { binding.frameLayout.gone() }
            binding.bottomMenu.post { binding.bottomMenu.gone() }
        }
        // A single toggle is shared by taps on the chapter text and taps on the paywall overlay.
        val toggleInterface = {
            if (toolbarAndMenuVisible) hideInterface() else showInterface()
        }
        binding.scrollViewChild.setOnClickListener { toggleInterface() }
        binding.paywallOverlayContainer.setOnClickListener { toggleInterface() }
        // Added here and removed in onStop, so there is one registration per started period.
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener(onScrollChanged)
        // First start: the header shows the chapter title, the interface is shown, and the
        // preference is flipped. Every later start goes to hideInterface instead.
        if (viewModel.configSharedPref.sharedPref.getBoolean("first_reading_showing", true)) {
            binding.tvHeader.text = viewModel.chapter?.title
            showInterface()
            viewModel.configSharedPref.sharedPref.edit().putBoolean("first_reading_showing", false).apply()
        } else {
            hideInterface()
        }

        viewModel.screensAnalytics.logScreenDisplayed(args.toBundle().trimNavArgsBundle(), "sc_read_chapter")
        viewModel.fetchScreenSettings()
        // Paired with logStopReadingTime in onStop, which ends the same reading session.
        viewModel.startReadingTime = LocalDateTime.now()
    }

    override fun onStop() {
        super.onStop()
        // The view model receives whether the reader ended within 500 px of the end.
        viewModel.finishReading(isAtTheBottom())
        viewModel.screensAnalytics.logScreenClosed(bundleOf(), "sc_read_chapter")
        viewModel.logStopReadingTime()

        // A ViewTreeObserver that is no longer alive throws when a listener is removed from it, so
        // the removal is skipped in that case.
        if (binding.scrollView.viewTreeObserver?.isAlive == true) {
            binding.scrollView.viewTreeObserver.removeOnScrollChangedListener(onScrollChanged)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The view model's graph handler is registered before any observer is attached.
        viewModel.readerGraphNodesHandler.placesGraphManager.registerGraphHandler(
            viewModel.readerGraphNodesHandler,
        )
        // Opening the reader pauses the activity-scoped audio player.
        playerViewModel.pauseAudio()
        // The current theme is applied before the theme observers run, so the first frame already
        // has the right colors.
        setThemeTint(viewModel.getTheme())

        viewModel.apply {
            // Holds the previous destination id, which is null when nothing precedes the reader.
            parentId = controller.previousBackStackEntry?.destination?.id
            source = args.source
        }

        // The scroll view and the bottom menu are padded for the navigation bar and the keyboard.
        // The toolbar and the snackbar are padded for the status bar.
        binding.scrollView.applyInsetter { type(navigationBars = true, ime = true) { padding() } }
        binding.frameLayout.applyInsetter { type(statusBars = true) { padding() } }
        binding.bottomMenu.applyInsetter { type(navigationBars = true, ime = true) { padding() } }
        binding.snackbarTopContainer.applyInsetter { type(statusBars = true) { padding() } }
        binding.tvHeader.text = args.book.name
        // A weak reference lets the view model reach the fragment without keeping it alive after
        // it is destroyed.
        viewModel.weakFragment = WeakReference(this)
        viewModel.initialChapterFlag = -1L

        // A new helper is built for each emission. The second argument selects which state it
        // handles.
        viewModel.contentState.asLiveData().observe(
            viewLifecycleOwner,
            Observer { contentState -> ReadChapterFragmentStateObserver(this, 0)(contentState) },
        )
        viewModel.showNextBookOverlayFlow.observe(
            viewLifecycleOwner,
            Observer { bookForShowingOverlay ->
                if (bookForShowingOverlay != null) {
                    // The value is cleared before it is handled, so each book triggers the overlay
                    // once. A view recreated later observes null and does nothing.
                    viewModel.showNextBookOverlayFlow.value = null
                    ReadChapterFragmentStateObserver(this, 9)(bookForShowingOverlay)
                }
            },
        )
        viewModel.recommendationsState.observe(
            viewLifecycleOwner,
            handleResourceData<List<Any>?> {},
        )

        viewModel.backNavigationState.observe(viewLifecycleOwner) { backNavigation ->
            ReadChapterFragmentStateObserver(this, 11)(backNavigation)
        }

        book = args.book
        // isInit becomes true only when the view model already holds this same non-null chapter
        // id. For example, the first creation for chapter 42 finds null and stores 42. Recreating
        // the view for 42 then sets isInit. Nothing here resets it to false.
        viewModel.also {
            if (it.initChapterId == args.chapterId && it.initChapterId != null) {
                it.isInit = true
            }
            it.initChapterId = args.chapterId
        }
        // fetchData runs only when the arguments carried a book.
        book?.let {
            if (!fromBackStack) {
                viewModel.fetchData(it, args.chapterId, args.index, fromBackStack)
                fromBackStack = true
            } else {
                viewModel.fetchData(it, args.chapterId, args.index, fromBackStack)
            }
        }

        viewModel.brightnessState.observe(
            viewLifecycleOwner,
            Observer { brightness ->
                if (brightness != null) {
                    // Null brightness values are ignored.
                    ReadChapterFragmentCallbacks(this, 19).invoke(brightness)
                }
            },
        )
        // Assigning textSize sets the size in scaled pixels.
        viewModel.fontSizeState.observe(viewLifecycleOwner, Observer { fontSize -> binding.tvChapter.textSize = fontSize })
        viewModel.fontState.observe(viewLifecycleOwner, Observer { typeface -> binding.tvChapter.typeface = typeface })
        viewModel.themeState.observe(viewLifecycleOwner, Observer { color -> ReadChapterFragmentCallbacks(this, 24).invoke(color) })

        viewModel.backgroundControlState.observe(
            viewLifecycleOwner,
            Observer { backgroundControlItem ->
                if (backgroundControlItem != null) {
                    setNavbarButtonsColor(backgroundControlItem)
                    updateThemeStatusBar()
                }
            },
        )

        viewModel.fontControlState.observe(
            viewLifecycleOwner,
            Observer { fontControlItem ->
                if (fontControlItem != null) setFontControls(fontControlItem)
            },
        )
        viewModel.fontSizeControlState.observe(
            viewLifecycleOwner,
            Observer { fontSizeButtonSlider ->
                if (fontSizeButtonSlider != null) binding.sliderFontSize.value = fontSizeButtonSlider.toFloat()
            },
        )

        // The chapter price, the like state, the listen state, the next-chapter request and the
        // balance each go to their own ReadChapterFragmentCallbacks selector.
        viewModel.chapterPrice.asLiveData()
            .observe(viewLifecycleOwner, Observer { priceInfo -> ReadChapterFragmentCallbacks(this, 28).invoke(priceInfo) })
        viewModel.likeShowState.asLiveData().observe(
            viewLifecycleOwner,
            handleResourceData<Boolean> { item -> ReadChapterFragmentCallbacks(this, 29).invoke(item) },
        )
        viewModel.listenAudioBookBtnShowState.asLiveData().observe(
            viewLifecycleOwner,
            handleResourceData<Boolean> { isShown -> ReadChapterFragmentCallbacks(this, 10).invoke(isShown) },
        )
        viewModel.openAnotherChapterState.observe(
            viewLifecycleOwner,
            handleResourceData<NextBookContainer> { openChapter -> ReadChapterFragmentCallbacks(this, 11).invoke(openChapter) },
        )
        viewModel.balanceFlowHolder.balanceState.asLiveData()
            .observe(viewLifecycleOwner, Observer { balance -> balance?.let { ReadChapterFragmentCallbacks(this, 12).invoke(it) } })

        viewModel.readingFlowHolder.timerReducedEvent.asLiveData()
            .observe(viewLifecycleOwner, Observer { lifecycleScope.launch { viewModel.fetchCurrentTimerTime() } })

        viewModel.lockOverlayUiState.observe(
            viewLifecycleOwner,
            handleResourceData<LockOverlayUiState2>(onError = { ReadChapterFragmentCallbacks(this, 14).invoke(null as Any?) }, showProgress = true) { item ->
                ReadChapterFragmentCallbacks(this, 15).invoke(item)
            },
        )

        viewModel.uiState.observe(viewLifecycleOwner, Observer { })

        viewModel.readingFlowHolderUseCase.chapterUpdate.receiveAsFlow().asLiveData()
            .observe(viewLifecycleOwner, Observer { })

        viewModel.nextBookIdInSeriesFlow.asLiveData()
            .observe(viewLifecycleOwner, Observer { data -> ReadChapterFragmentCallbacks(this, 17).invoke(data) })

        unlockOverlayAdsViewModel.watchedAdsToUnlockState.asLiveData()
            .observe(viewLifecycleOwner, Observer { ReadChapterFragmentCallbacks(this, 18).invoke(it) })

        unlockOverlayAdsViewModel.failedAdState.asLiveData()
            .observe(viewLifecycleOwner, handleResourceData<Boolean> { ReadChapterFragmentCallbacks(this, 20).invoke(it) })

        unlockOverlayAdsViewModel.rewardVideoState.observe(
            viewLifecycleOwner,
            handleResourceData<Boolean> { ReadChapterFragmentCallbacks(this, 21).invoke(it) },
        )

        binding.btBack.setOnClickListener { goBack() }
        // Share, report, next, next episode and the other controls further down use debouncing
        // listeners. Previous, menu, theme and font buttons share
        // ReadChapterFragmentMenuClickListener, with one selector per button.
        binding.btShare.setDebouncingOnClickListener { ReadChapterFragmentCallbacks(this, 0).invoke(it) }
        binding.btReport.setDebouncingOnClickListener { ReadChapterFragmentCallbacks(this, 7).invoke(it) }
        binding.ivPrev.setOnClickListener(ReadChapterFragmentMenuClickListener(this, 1))
        binding.ivNext.setDebouncingOnClickListener { ReadChapterFragmentCallbacks(this, 8).invoke(it) }
        binding.btNextEpisode.setDebouncingOnClickListener { ReadChapterFragmentCallbacks(this, 9).invoke(it) }
        binding.ivMenu.setOnClickListener(ReadChapterFragmentMenuClickListener(this, 2))
        binding.ivReadingSettings.setOnClickListener(ReadChapterFragmentMenuClickListener(this, 3))
        binding.btTheme1.setOnClickListener(ReadChapterFragmentMenuClickListener(this, 4))
        binding.btTheme2.setOnClickListener(ReadChapterFragmentMenuClickListener(this, 5))
        binding.btTheme3.setOnClickListener(ReadChapterFragmentMenuClickListener(this, 6))
        binding.btFont1.setOnClickListener(ReadChapterFragmentMenuClickListener(this, 7))
        binding.btFont2.setOnClickListener(ReadChapterFragmentMenuClickListener(this, 8))
        binding.btFont3.setOnClickListener(ReadChapterFragmentMenuClickListener(this, 9))
        // Taps on the font size icons are consumed without further action
        binding.ivLowerFont.setOnClickListener { }
        binding.ivHigherFont.setOnClickListener { }
        binding.sliderFontSize.addOnChangeListener { _, value, fromUser ->
            viewModel.saveFontSize(value, fromUser)
        }
        // Any scroll hides the toolbar and menu while they are shown.
        binding.scrollView.setOnScrollChangeListener { _, _, _, _, _ ->
            if (toolbarAndMenuVisible) {
                hideInterface()
            }
        }
        binding.btLike.setDebouncingOnClickListener {
            // The offer screen gets this book and chapter, with isOfferOnReadingExit set to false.
            controller.navigate(R.id.action_to_offer, bundleOf("book" to book, "isOfferOnReadingExit" to false, "chapter" to viewModel.chapter))
        }
        binding.vgAdsBanner.setDebouncingOnClickListener { ReadChapterFragmentCallbacks(this, 3).invoke(it) }
        binding.btNextSeriesBook.setDebouncingOnClickListener { ReadChapterFragmentCallbacks(this, 4).invoke(it) }
        binding.containerLanguageSettings.setDebouncingOnClickListener { ReadChapterFragmentCallbacks(this, 5).invoke(it) }
        binding.btListen.setDebouncingOnClickListener { ReadChapterFragmentCallbacks(this, 6).invoke(it) }
        if (!viewModel.profileConfigSharedPref.sharedPref.getBoolean("key_user_rated", false)) {
            viewModel.configSharedPref.sharedPref.getBoolean("key_post_notification_permission_dialog_shown", false)
        }
        // Listeners on the activity's fragment manager receive results posted there. Those added
        // with setFragmentResultListener use this fragment's parent manager. Both kinds below are
        // tied to a lifecycle and removed with it.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "action_subscription_finished",
            viewLifecycleOwner,
        ) { _: String, _: Bundle ->
            ReadChapterFragmentCallbacks(this, 13).invoke(null as Any?)
        }

        viewModel.navDirectionsState.asLiveData().observe(
            viewLifecycleOwner,
            handleResourceData<Pair<Int, Bundle?>> {
                ReadChapterFragmentNavDirectionsObserver(this)(it)
            },
        )

        viewModel.purchaseUpdateUseCase.purchaseUpdateState.observe(
            viewLifecycleOwner,
            Observer {
                ReadChapterFragmentStateObserver(this, 1)(it)
            },
        )

        // This listener is tied to the fragment's lifecycle rather than the view's, so it stays
        // registered across view recreation.
        setFragmentResultListener("rate_dialog_update", ReadChapterFragmentResultListener(this, 0))

        activity?.supportFragmentManager?.setFragmentResultListener(
            "event_benefits_action",
            viewLifecycleOwner,
        ) { _, _ ->
            viewModel.fetchBalance()
        }

        viewModel.subscriptionUseCase.isSubscriptionActive.asLiveData()
            .observe(viewLifecycleOwner, Observer { })

        activity?.supportFragmentManager?.setFragmentResultListener(
            "key_report_sent",
            viewLifecycleOwner,
        ) { _, _ ->
            animateSnackBarPopupAppearance(getString(R.string.report_sent))
        }

        activity?.supportFragmentManager?.setFragmentResultListener(
            "key_facebook_flow_bonus_coins_received",
            viewLifecycleOwner,
        ) { _, _ ->
            viewModel.fetchBalance()
        }

        // The book open date is saved on every view creation.
        lifecycleScope.launch { viewModel.saveBookOpenDate(args.book) }

        viewModel.adLoadFlowFlow.observe(
            viewLifecycleOwner,
            handleResourceData<Boolean> { adState ->
                ReadChapterFragmentAdsInitializer(this)(adState)
            },
        )

        // The unlock model's content and subscription states go to their own StateObserver
        // selectors.
        subViewModel.contentState.asLiveData()
            .observe(viewLifecycleOwner, Observer { contentState -> ReadChapterFragmentStateObserver(this, 2)(contentState) })
        subViewModel.subscriptionState.observe(
            viewLifecycleOwner,
            Observer { subscriptionState -> ReadChapterFragmentStateObserver(this, 3)(subscriptionState) },
        )

        // Shares selector 5 with the "key_unlock_chapter" result below, so both keys run the same
        // unlock handling.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "request_chapter_unlock_after_purchase",
            viewLifecycleOwner,
            ReadChapterFragmentResultListener(this, 5),
        )
        // Fetched after the content observer above is attached, so the first result is not missed.
        subViewModel.fetchContent()

        lifecycleScope.safeLaunch {
            // The shared flag is reset on each view creation.
            sharedChapterViewModel.resetChapterUnlockedFlag()
        }

        // This also fires when toggleSettingsMenu sets the switch programmatically and the value
        // changes, so markAutoUnlock then receives the stored value.
        binding.switchAutoUnlock.setOnCheckedChangeListener { _, isChecked ->
            viewModel.markAutoUnlock(isChecked)
        }

        viewModel.showReadingAdsBanner.asLiveData().observe(
            viewLifecycleOwner,
            Observer { showBanner -> ReadChapterFragmentStateObserver(this, 4)(showBanner) },
        )

        // This runs in the view's lifecycle scope, so it is cancelled when the view is destroyed.
        // The lifecycleScope launches elsewhere last until the fragment itself is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { autoUnlockCheckbox() }
        viewModel.timerTimeFlow.asLiveData().observe(
            viewLifecycleOwner,
            Observer { time ->
                (lockOverlay as? ChapterLockTimerViewV2)?.setupTimer(time.toLong())
            },
        )
        viewModel.localizationButton.observe(
            viewLifecycleOwner,
            handleResourceData<LocalizationButtonState> { buttonState ->
                ReadChapterFragmentStateObserver(this, 7)(buttonState)
            },
        )

        viewModel.uiVisibilityFlow.asLiveData().observe(
            viewLifecycleOwner,
            handleResourceData<Boolean> { isInterfaceVisible ->
                if (isInterfaceVisible == true) {
                    showInterface()
                }
            },
        )

        // Each result key maps to its own ReadChapterFragmentResultListener selector.
        setFragmentResultListener("action_banner_ad_update_state", ReadChapterFragmentResultListener(this, 1))
        setFragmentResultListener("rewarded_video_failed", ReadChapterFragmentResultListener(this, 2))
        setFragmentResultListener("key_open_reading_settings", ReadChapterFragmentResultListener(this, 3))
        setFragmentResultListener("key_shown_reading_settings_tooltip_dialog", ReadChapterFragmentResultListener(this, 4))
        setFragmentResultListener("key_unlock_chapter", ReadChapterFragmentResultListener(this, 5))
        setFragmentResultListener("key_show_lock_overlay_tooltip", ReadChapterFragmentResultListener(this, 6))
        setFragmentResultListener("key_show_coins_request_notification_permission", ReadChapterFragmentResultListener(this, 7))
        setFragmentResultListener("key_show_make_us_better_bottom_sheet", ReadChapterFragmentResultListener(this, 8))
        // The cross-promotion check and the localization button state are requested last, after
        // every observer is in place.
        lifecycleScope.launch { viewModel.checkIfEligibleForCrosspromo() }
        viewModel.fetchLocalizationButtonState()
    }

    /**
     * Held as a property so that onStop removes the same instance that onStart added.
     */
    private val onScrollChanged =
        ViewTreeObserver.OnScrollChangedListener {
            val currentScrollPercentage = getScrollPercentage()
            viewModel.updateLocalScrollProgress(currentScrollPercentage)
        }

    override fun logAddScreenToPlaceList() {
        // Pairs with removeScreen in goBack.
        viewModel.navListLoggerManager.addScreen("Reading Screen")
    }

    fun setFontControls(fontControl: Int) {
        // Values 0, 1 and 2 select the three font buttons. Any other value leaves the current
        // selection unchanged.
        when (fontControl) {
            0 -> {
                selectFontButton(binding.btFont1)
            }

            1 -> {
                selectFontButton(binding.btFont2)
            }

            2 -> {
                selectFontButton(binding.btFont3)
            }
        }
    }

    fun unCheckAllMenu() {
        // Resets the settings and menu icons to the unselected tint. When no background theme is
        // set yet, the light color is used.
        val strIvTint =
            if (viewModel.backgroundControlState.value == ReaderTheme.DARK) {
                R.color.reader_text_dark
            } else {
                R.color.rewards_subscription_header_text
            }
        val resIvTint =
            ContextCompat.getColor(
                binding.ivReadingSettings.context,
                strIvTint,
            )
        ImageViewCompat.setImageTintList(binding.ivReadingSettings, ColorStateList.valueOf(resIvTint))
        ImageViewCompat.setImageTintList(binding.ivMenu, ColorStateList.valueOf(resIvTint))
    }

    fun selectFontButton(view: TextView) {
        // The unselected color comes from getTheme(), not from backgroundControlState.
        val tintColor = if (viewModel.getTheme() == ReaderTheme.DARK) R.color.reader_text_dark else R.color.rewards_subscription_header_text
        val strUnCheckedColor = ContextCompat.getColor(binding.btFont1.context, tintColor)

        // All three buttons are reset before one is highlighted. A view that is not one of them
        // leaves all three unselected.
        binding.apply {
            btFont1.setTextColor(strUnCheckedColor)
            btFont2.setTextColor(strUnCheckedColor)
            btFont3.setTextColor(strUnCheckedColor)

            dotFont1.visibility = View.INVISIBLE
            dotFont2.visibility = View.INVISIBLE
            dotFont3.visibility = View.INVISIBLE
        }

        if (view == binding.btFont1) {
            val strTextColor =
                ContextCompat.getColor(binding.btFont1.context, R.color.language_selected_text)
            binding.btFont1.setTextColor(strTextColor)
            binding.dotFont1.visible()
        } else if (view == binding.btFont2) {
            val strTextColor =
                ContextCompat.getColor(binding.btFont1.context, R.color.language_selected_text)
            binding.btFont2.setTextColor(strTextColor)
            binding.dotFont2.visible()
        } else if (view == binding.btFont3) {
            val strTextColor =
                ContextCompat.getColor(binding.btFont1.context, R.color.language_selected_text)
            binding.btFont3.setTextColor(strTextColor)
            binding.dotFont3.visible()
        }
    }

    override fun handleSystemBars() {
        // The reader hides the status bar, the navigation bar and the bottom navigation, and marks
        // the content as secure.
        hideStatusAndNavBar()
        hideBottomNavigation()
        secureContent()
    }

    fun selectBackgroundButton(view: TextView) {
        // All three backgrounds are reset first, so exactly one theme button shows as selected
        // when the view is one of them.
        binding.btTheme1.background = ContextCompat.getDrawable(binding.btTheme1.context, R.drawable.bg_reader_theme_light)
        binding.btTheme2.background = ContextCompat.getDrawable(binding.btTheme2.context, R.drawable.bg_reader_theme_yellow)
        binding.btTheme3.background = ContextCompat.getDrawable(binding.btTheme3.context, R.drawable.bg_reader_theme_dark)

        if (view == binding.btTheme1) {
            binding.btTheme1.background = ContextCompat.getDrawable(binding.btTheme1.context, R.drawable.bg_reader_theme_light_selected)
        } else if (view == binding.btTheme2) {
            binding.btTheme2.background = ContextCompat.getDrawable(binding.btTheme2.context, R.drawable.bg_reader_theme_yellow_selected)
        } else if (view == binding.btTheme3) {
            binding.btTheme3.background = ContextCompat.getDrawable(binding.btTheme3.context, R.drawable.bg_reader_theme_dark_selected)
        }
    }

    override fun setLastChanceFloatingBtnMargin() {
        changeLastChanceFloatingBtnMargin(65, 16)
    }

    override fun setLastChanceFloatingBtnVisibility() {
        // The margins are applied on every call that shows the button.
        showLastChanceFloatingBtn()
        setLastChanceFloatingBtnMargin()
    }

    fun setThemeTint(theme: ReaderTheme) {
        val context = binding.readContainer.context
        // Dark uses the dark text, slider and separator colors. Every other theme uses the light
        // ones.
        val isDark = theme == ReaderTheme.DARK
        val textColor = ContextCompat.getColor(context, if (isDark) R.color.reader_text_dark else R.color.reader_text_light)
        val iconColor = ContextCompat.getColor(context, if (isDark) R.color.reader_text_dark else R.color.reader_text_light)
        val sliderColor = ContextCompat.getColor(context, if (isDark) R.color.reader_slider_dark else R.color.reader_slider_light)
        val separatorColor = ContextCompat.getColor(context, if (isDark) R.color.reader_separator_dark else R.color.reader_separator_light)
        binding.tvHeader.setTextColor(textColor)
        binding.tvChapter.setTextColor(textColor)
        ImageViewCompat.setImageTintList(binding.btBack, ColorStateList.valueOf(iconColor))
        ImageViewCompat.setImageTintList(binding.btShare, ColorStateList.valueOf(iconColor))
        ImageViewCompat.setImageTintList(binding.btReport, ColorStateList.valueOf(iconColor))
        ImageViewCompat.setImageTintList(binding.ivMenu, ColorStateList.valueOf(iconColor))
        ImageViewCompat.setImageTintList(binding.ivReadingSettings, ColorStateList.valueOf(iconColor))
        ImageViewCompat.setImageTintList(binding.ivPrev, ColorStateList.valueOf(iconColor))
        ImageViewCompat.setImageTintList(binding.ivNext, ColorStateList.valueOf(iconColor))
        ImageViewCompat.setImageTintList(binding.ivLowerFont, ColorStateList.valueOf(iconColor))
        ImageViewCompat.setImageTintList(binding.ivHigherFont, ColorStateList.valueOf(iconColor))
        binding.fontSliderContainer.backgroundTintList = ColorStateList.valueOf(sliderColor)
        binding.fontSeparatorLine.setBackgroundColor(separatorColor)
        // Font buttons are recolored because their unselected color depends on the theme.
        viewModel.fontControlState.value?.let { setFontControls(it) }
        activity?.window?.let { window ->
            BaseFragment.setStatusBarLightText(window, isDark)
        }
        setNavbarButtonsColor(theme)
        updateThemeStatusBar()
    }

    fun showInterface() {
        // Clears the immersive, fullscreen and hidden-navigation flags
        activity?.window?.decorView?.systemUiVisibility = uiFlags and 0x1306.inv()
        // isNavigationBarContrastEnforced exists from API 29, so it is set only on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activity?.window?.let { window ->
                window.isNavigationBarContrastEnforced = false
            }
        }
        showToolbarAndMenu()
        viewModel.backgroundControlState.value?.let { theme ->
            setNavbarButtonsColor(theme)
            updateThemeStatusBar()
            activity?.window?.let { window ->
                BaseFragment.setStatusBarLightText(window, theme == ReaderTheme.DARK)
            }
        }
    }

    fun showToolbarAndMenu() {
        // Undoes the slide and fade from hideInterface but leaves the panel's visibility alone.
        // The panel stays hidden until toggleSettingsMenu opens it.
        binding.containerSettings.apply {
            translationY = 0f
            alpha = 1f
        }
        val frameLayout = binding.frameLayout
        val bottomMenu = binding.bottomMenu
        // Visibility is set right away and again in the start action, so the views are shown even
        // if the animation is replaced before it starts.
        frameLayout.isVisible = true
        frameLayout.animate().alpha(1f).translationY(0f)
            .withStartAction { frameLayout.isVisible = true }
        bottomMenu.isVisible = true
        bottomMenu.animate().alpha(1f).translationY(0f)
            .withStartAction { bottomMenu.isVisible = true }
        val showLike = viewModel.likeShowState.value.data
        val showListen = viewModel.listenAudioBookBtnShowState.value.data
        // The like and listen buttons come back only when their last state data is true.
        if (showLike == true) {
            val btLike = binding.btLike
            btLike.isVisible = true
            btLike.animate().alpha(1f).translationY(0f)
                .withStartAction { btLike.isVisible = true }
        }
        if (showListen == true) {
            val btListen = binding.btListen
            btListen.isVisible = true
            btListen.animate().alpha(1f).translationY(0f)
                .withStartAction { btListen.isVisible = true }
        }
        showLastChanceFloatingBtn()
        // Unlike hideInterface, this sets the flag synchronously.
        toolbarAndMenuVisible = true
    }

    fun isAtTheBottom(): Boolean {
        // The gap between the content's bottom edge and the viewport's bottom edge must be under
        // 500 px. For example, content bottom 6000, height 1800 and scrollY 3800 leave 400, which
        // is true. scrollY 3600 leaves 600, which is false.
        return (
                binding.scrollView.getChildAt(0).bottom -
                        (binding.scrollView.height + binding.scrollView.scrollY)
                ) < 500
    }

    // Every lock type ends here once its overlay is set up: the overlay container is shown and
    // the loading state is cleared.
    fun handlePaidChapterLock() {
        binding.paywallOverlayContainer.visibility = View.VISIBLE
        binding.pb.visibility = View.GONE
        hideProgressBar()
    }

    // The in-app review flow has ended (rated or not): the rate request is answered, so the like
    // button is hidden as after the rate dialog.
    fun answerRequestView() {
        // Writing the backing state reaches the like observer, and showToolbarAndMenu then reads
        // false, so the like button stays hidden.
        viewModel._likeShowState.value = Result.success(false)
    }

    fun startSettingsTooltipFlow() {
        // Lets code that is not suspending start the tooltip flow on the fragment's lifecycle
        // scope.
        lifecycleScope.safeLaunch { settingsTooltipFlow() }
    }

    fun startLockOverlayTooltipFlow() {
        // Same wrapper for the lock overlay tooltip flow.
        lifecycleScope.safeLaunch { lockOverlayTooltipFlow() }
    }

    suspend fun toggleSettingsMenu() {
        // isGone is false for both visible and invisible. Closing sets the panel to GONE and
        // brings back the last-chance button.
        if (!binding.containerSettings.isGone) {
            binding.containerSettings.isVisible = false
            binding.containerSettings.isGone = true
            showLastChanceFloatingBtn()
        } else {
            // When opening, the panel stays hidden while the icon is tinted as selected and the
            // switch is synced. It is shown only after that.
            binding.containerSettings.isVisible = false
            ImageViewCompat.setImageTintList(
                binding.ivReadingSettings,
                ColorStateList.valueOf(
                    ContextCompat.getColor(binding.ivReadingSettings.context, R.color.reader_settings_selected),
                ),
            )

            // Syncing the switch here triggers markAutoUnlock through the switch's listener
            // whenever the checked state changes.
            binding.switchAutoUnlock.isChecked = viewModel.isAutoUnlockEnabled()
            binding.containerSettings.isVisible = true
            runOnUiThreadSafe { hideProgressBar() }
        }
    }
}
