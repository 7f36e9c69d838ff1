/*
 * Runs the reader screen's reactions to clicks and view-model values, and the constructor's type
 * tag alone decides which reaction runs. The generic invoke(Any?) casts its argument to what that
 * tag expects, then handles it inline or passes it to the Int?, Float?, Boolean or View overload,
 * which switch on the same tag again. The main shared state is fragment.lockOverlay: the
 * lock-state branch (tag 15) replaces it with a new overlay for the view model's lockScreenType,
 * and later price, balance, palette and progress updates reach it only through safe casts. Each of
 * those casts matches at most one overlay class, so an update for any other class is silently
 * skipped.
 */
package gm.passion.app.ui.read

import gm.passion.app.util.extensions.safeLaunch

import android.content.Intent
import android.graphics.Typeface
import android.text.method.ScrollingMovementMethod
import android.util.TypedValue
import android.view.View
import android.widget.Checkable
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import gm.passion.app.R
import gm.passion.app.data.Result
import gm.passion.app.models.CoinBalance
import gm.passion.app.models.CoinBalanceWithAutoUnlock
import gm.passion.app.util.extensions.toMPPurchaseProduct
import gm.passion.app.models.LockOverlayUiState2
import gm.passion.app.models.NextBookContainer
import gm.passion.app.models.ReaderTheme
import gm.passion.app.shared.core.purchases.models.MPOfferInput
import gm.passion.app.ui.read.views.ChapterLockOverlayView
import gm.passion.app.ui.read.views.ChapterLockSubscriptionView
import gm.passion.app.ui.read.views.ChapterLockTimerView2
import gm.passion.app.ui.v2.chapters.SharedAudioChapterData
import gm.passion.app.ui.v2.read.ChapterLockAdsViewV2
import gm.passion.app.ui.v2.read.ChapterLockTimerViewV2
import kotlin.jvm.internal.Lambda
import timber.log.Timber

/**
 * Each instance is bound to one fragment and one tag fixed at construction and can be invoked many
 * times. A tag outside 0 to 28 falls through the generic entry into the Boolean overload's
 * like-button branch.
 */
class ReadChapterFragmentCallbacks(
    private val fragment: ReadChapterFragment,
    private val type: Int
) : Lambda<Any>(1), Function1<Any?, Any> {

    /**
     * Handles Int-valued reactions. Tag 18 accepts null and shows it as 0. Tags 24, 26 and 27 use
     * !! and throw NullPointerException on null. The else branch ignores null.
     */
    fun invoke(integer: Int?) {
        when (type) {
            18 -> {
                val view = fragment.lockOverlay as? ChapterLockAdsViewV2
                if (view != null) {
                    // Formats the watched count against a fixed total of 2, so 1 gives
                    // watched_state with the arguments 1 and 2. This applies only when the current
                    // overlay is the ads overlay.
                    val string = fragment.resources.getString(R.string.watched_state, integer ?: 0, 2)
                    view.setWatchedText(string)
                }
            }
            24 -> {
                // Treats the value as a color int and paints every reader surface with it, so the
                // backgrounds stay matched.
                val color = integer!!
                fragment.binding.readChapterPlaceholderContainer.setBackgroundColor(color)
                fragment.binding.readContainer.setBackgroundColor(color)
                fragment.binding.containerSettings.setBackgroundColor(color)
                fragment.binding.bottomMenu.setBackgroundColor(color)
                // The activity is null once the fragment is detached; the safe calls then skip the
                // navigation bar while the views still get the color.
                fragment.activity?.window?.navigationBarColor = color
                fragment.binding.frameLayout.setBackgroundColor(color)
                // Fetches the palette after the background change so the end-of-book suggestions
                // and the current overlay repaint in the same theme.
                val themePalette = fragment.viewModel.getThemePalette()
                fragment.bookEndSuggestionsView?.updatePalette(themePalette)
                (fragment.lockOverlay as? ChapterLockTimerViewV2)?.updatePalette(themePalette)
                (fragment.lockOverlay as? ChapterLockTimerView2)?.updatePalette(themePalette)
                (fragment.lockOverlay as? ChapterLockOverlayView)?.updatePalette(themePalette)
                (fragment.lockOverlay as? ChapterLockSubscriptionView)?.updatePalette(themePalette)
                (fragment.lockOverlay as? ChapterLockAdsViewV2)?.updatePalette(themePalette)
            }
            26 -> {
                // Passes the value to the fragment's font controls; a null value throws before
                // that call.
                fragment.setFontControls(integer!!)
            }
            27 -> {
                // Mirrors the size into the slider as a float, so 18 becomes 18.0f.
                fragment.binding.sliderFontSize.value = integer!!.toFloat()
            }
            else -> {
                // The generic entry reaches this branch for tag 28. A non-null value is pushed as
                // the price hint into whichever of the four listed overlay classes is current.
                if (integer != null) {
                    (fragment.lockOverlay as? ChapterLockOverlayView)?.updatePriceHint(integer)
                    (fragment.lockOverlay as? ChapterLockTimerViewV2)?.updatePriceHint(integer)
                    (fragment.lockOverlay as? ChapterLockTimerView2)?.updatePriceHint(integer)
                    (fragment.lockOverlay as? ChapterLockAdsViewV2)?.updatePriceHint(integer)
                }
            }
        }
    }

    /**
     * Tag 19 sets the window brightness. Any other tag (22 from the generic entry) sets the
     * chapter text size and throws on null.
     */
    fun invoke(f: Float?) {
        when (type) {
            19 -> {
                if (f != null) {
                    val brightness = f
                    // Zero or negative values are ignored, so the window keeps its current
                    // brightness.
                    if (brightness > 0f) {
                        val attributes = fragment.activity?.window?.attributes
                        // Remember the original brightness once so it can be restored later
                        if (fragment.lastKnownBrightness == null) {
                            fragment.lastKnownBrightness = attributes?.screenBrightness
                        }
                        attributes?.screenBrightness = brightness
                        // The attributes object must be assigned back to the window for the new
                        // brightness to take effect; changing the object alone does not apply it.
                        fragment.activity?.window?.attributes = attributes
                    }
                }
            }
            else -> {
                // The value is already in pixels, so COMPLEX_UNIT_PX applies it without density
                // scaling. The invalidate then redraws the text at the new size.
                fragment.binding.tvChapter.setTextSize(TypedValue.COMPLEX_UNIT_PX, f!!)
                fragment.binding.tvChapter.invalidate()
            }
        }
    }

    /**
     * Casts p1 to the type the tag expects, so an argument of the wrong type throws
     * ClassCastException. The result is always Unit.
     */
    override operator fun invoke(p1: Any?): Any {
        when (type) {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9 -> {
                // Tags 0 to 9 are click handlers and need a non-null View.
                invoke(p1 as View)
            }
            10 -> {
                invoke(p1 as Boolean)
            }
            11 -> {
                // Switches the reader to the next book. The fragment's book is replaced, isInit is
                // reset before fetchData runs, and fromBackStack is cleared last.
                val container = p1 as NextBookContainer
                fragment.book = container.book
                fragment.viewModel.isInit = false
                // The book was assigned from the container just above, so the !! throws only if
                // the container carried a null book.
                fragment.viewModel.fetchData(fragment.book!!, container.chapterId, container.index, false)
                fragment.fromBackStack = false
            }
            12 -> {
                val balance = p1 as CoinBalance
                // Balance updates run in a coroutine on the fragment's lifecycle scope. The coin
                // count falls back to 0 and is paired with the current auto-unlock flag, except
                // for ChapterLockTimerView2, which receives the raw balance.
                fragment.lifecycleScope.safeLaunch {
                    (fragment.lockOverlay as? ChapterLockOverlayView)?.updateBalance(CoinBalanceWithAutoUnlock(balance?.coins ?: 0, fragment.viewModel.isAutoUnlockEnabled()))
                    (fragment.lockOverlay as? ChapterLockTimerViewV2)?.updateBalance(CoinBalanceWithAutoUnlock(balance?.coins ?: 0, fragment.viewModel.isAutoUnlockEnabled()))
                    (fragment.lockOverlay as? ChapterLockTimerView2)?.updateBalance(balance)
                    (fragment.lockOverlay as? ChapterLockAdsViewV2)?.updateBalance(CoinBalanceWithAutoUnlock(balance?.coins ?: 0, fragment.viewModel.isAutoUnlockEnabled()))
                }
            }
            13 -> {
                // Reloads the current book at the current chapter, with isInit reset first as in
                // tag 11. Nothing happens without a book, and a missing chapter passes a null id
                // and position.
                val book = fragment.viewModel.book
                if (book != null) {
                    val chapter = fragment.viewModel.chapter
                    fragment.viewModel.isInit = false
                    fragment.viewModel.fetchData(book, chapter?.chapterId, chapter?.position, false)
                }
            }
            14 -> {
                // Refreshes the listen-button state, then hides the post-purchase views of
                // whichever overlay is current. The same hiding block runs again at the end of tag
                // 15.
                fragment.viewModel.fetchListenAudioBookBtnState()
                (fragment.lockOverlay as? ChapterLockTimerViewV2)?.let { view ->
                    val binding = view.binding
                    // For the timer overlay, btClearCache and btPrivacyPolicy are hidden; the cast
                    // requires btPrivacyPolicy to be a ProgressBar.
                    binding.btClearCache.visibility = View.GONE
                    (binding.btPrivacyPolicy as ProgressBar).visibility = View.GONE
                }
                (fragment.lockOverlay as? ChapterLockOverlayView)?.let { view ->
                    view.afterPurchaselockOverlay?.visibility = View.GONE
                    view.pbAfterPurchaseLockOverlay?.visibility = View.GONE
                }
                (fragment.lockOverlay as? ChapterLockSubscriptionView)?.let { view ->
                    val binding = view.binding
                    binding.afterPurchaselockOverlay.visibility = View.GONE
                    binding.pbAfterPurchaseLockOverlay.visibility = View.GONE
                }
                (fragment.lockOverlay as? ChapterLockAdsViewV2)?.let { view ->
                    val binding = view.binding
                    binding.emptyArea.visibility = View.GONE
                    (binding.pbPurchase as ProgressBar).visibility = View.GONE
                }
            }
            15 -> {
                // Applies a lock state. When locked, scrolling is disabled, the overlay container
                // is shown and a new overlay is built for lockScreenType. When unlocked, the
                // container is hidden and emptied.
                val state = p1 as LockOverlayUiState2
                fragment.viewModel.fetchListenAudioBookBtnState()
                if (state.locked) {
                    fragment.binding.scrollView.isEnabled = false
                    fragment.binding.paywallOverlayContainer.visibility = View.VISIBLE
                    // Only lock types 0, 1, 2, 5 and 6 build an overlay. Any other value creates
                    // nothing and leaves lockOverlay and the container's children as they were.
                    when (fragment.viewModel.lockScreenType) {
                        // Coins unlock overlay
                        0 -> {
                            val context = fragment.context
                            // Without a context the overlay is null and every safe-call setup step
                            // below is skipped.
                            fragment.lockOverlay = if (context != null) ChapterLockOverlayView(context, null, 0) else null
                            // Price and balance are read now, before the coroutine starts, so the
                            // overlay shows the values from when the lock state arrived.
                            val price = fragment.viewModel.chapterPrice.value
                            val balance = fragment.viewModel.balanceFlowHolder.balanceState.value
                            // The old children stay in the container until this coroutine clears
                            // them and attaches the new overlay.
                            fragment.lifecycleScope.safeLaunch {
                                val view = fragment.lockOverlay as? ChapterLockOverlayView
                                view?.updatePriceHint(price)
                                view?.updatePalette(fragment.viewModel.getThemePalette())
                                view?.updateBalance(CoinBalanceWithAutoUnlock(balance?.coins ?: 0, fragment.viewModel.isAutoUnlockEnabled()))
                                // These callbacks route the unlock button and the auto-unlock
                                // checkbox back to the view model. The checkbox sender must be
                                // Checkable or the cast throws.
                                view?.setUnlockCallback { fragment.viewModel.unlockChapter() }
                                view?.setCheckboxCallback { fragment.viewModel.markAutoUnlock((it as Checkable).isChecked) }
                                fragment.binding.paywallOverlayContainer.removeAllViews()
                                fragment.binding.paywallOverlayContainer.addView(fragment.lockOverlay)
                            }
                        }
                        // Timer unlock overlay
                        1 -> {
                            // The timer overlay logs that it was shown, with the forceReload flag,
                            // before it is built.
                            fragment.viewModel.logTimerOverlayShown(state.forceReload)
                            val context = fragment.context
                            fragment.lockOverlay = if (context != null) ChapterLockTimerViewV2(context) else null
                            val price = fragment.viewModel.chapterPrice.value
                            val balance = fragment.viewModel.balanceFlowHolder.balanceState.value
                            fragment.lifecycleScope.safeLaunch {
                                val view = fragment.lockOverlay as? ChapterLockTimerViewV2
                                view?.updatePriceHint(price)
                                view?.updatePalette(fragment.viewModel.getThemePalette())
                                view?.updateBalance(CoinBalanceWithAutoUnlock(balance?.coins ?: 0, fragment.viewModel.isAutoUnlockEnabled()))
                                view?.setUnlockCallback { fragment.viewModel.unlockChapter() }
                                view?.setCheckboxCallback { fragment.viewModel.markAutoUnlock((it as Checkable).isChecked) }
                                fragment.binding.paywallOverlayContainer.removeAllViews()
                                fragment.binding.paywallOverlayContainer.addView(fragment.lockOverlay)
                            }
                        }
                        // Second timer unlock overlay
                        2 -> {
                            fragment.viewModel.logTimerOverlayShown(state.forceReload)
                            val context = fragment.context
                            // Unlike the other overlay types, this one is configured and attached
                            // synchronously, and it wires the timer-finish callback too.
                            val view = if (context != null) ChapterLockTimerView2(context, null, 0) else null
                            fragment.lockOverlay = view
                            if (view != null) {
                                view.updatePriceHint(fragment.viewModel.chapterPrice.value)
                                view.updatePalette(fragment.viewModel.getThemePalette())
                                view.updateBalance(fragment.viewModel.balanceFlowHolder.balanceState.value)
                                view.setUnlockCallback { fragment.viewModel.unlockChapter() }
                                // The timer-finish callback receives both the new view and the
                                // fragment.
                                view.setTimerFinishCallback(ReadChapterFragmentTimer2ChapterLockTimerCallback(view, fragment))
                            }
                            fragment.binding.paywallOverlayContainer.removeAllViews()
                            fragment.binding.paywallOverlayContainer.addView(fragment.lockOverlay)
                            fragment.binding.paywallOverlayContainer.visibility = View.VISIBLE
                        }
                        // Subscription unlock overlay
                        5 -> {
                            // The seen counter is incremented each time this branch runs, before
                            // the overlay is built.
                            fragment.viewModel.isEligibleForUnlockOverlaySubscriptionUseCase.incrementSeenCounter()
                            val context = fragment.context
                            fragment.lockOverlay = if (context != null) ChapterLockSubscriptionView(context, null, 0) else null
                            // Copies the reader's chapter and book into the subscription view
                            // model.
                            fragment.subViewModel.chapter = fragment.viewModel.chapter
                            fragment.subViewModel.book = fragment.viewModel.book

                            val subViewModel = fragment.subViewModel
                            // The shown-offer analytics event is logged only when a product is
                            // already loaded; a null offering is sent as an empty string.
                            val shownProduct = subViewModel._contentFlow.value?.data?.product
                            if (shownProduct != null) {
                                subViewModel.mpPurchaseAnalytics.logPaidOfferShown(
                                    "sc_lock_overlay_subscription",
                                    MPOfferInput(shownProduct.toMPPurchaseProduct(), emptyMap(), subViewModel.offering ?: "")
                                )
                            }

                            // This is the same subViewModel instance. This second log sends a
                            // single offer with the value 33 when the product has a free trial and
                            // 500 otherwise.
                            val detailsViewModel = fragment.subViewModel
                            val detailsProduct = detailsViewModel._contentFlow.value?.data?.product
                            if (detailsProduct != null) {
                                val offers = listOf(
                                    MPOfferInput(detailsProduct.toMPPurchaseProduct(), null, detailsViewModel.offering ?: "")
                                )
                                val value = if (detailsProduct.checkIsFreeTrialAvailable()) 33 else 500
                                detailsViewModel.mpPurchaseAnalytics.logFbPaidOfferShownDetails(
                                    "sc_lock_overlay_subscription", offers, value
                                )
                            }

                            val price = fragment.viewModel.chapterPrice.value
                            val view = fragment.lockOverlay as? ChapterLockSubscriptionView
                            if (view != null) {
                                val binding = view.binding
                                // The chapter price is written as plain text, and
                                // ScrollingMovementMethod lets the text view scroll if the text
                                // overflows.
                                binding.tvChapterPrice.text = price.toString()
                                binding.tvChapterPrice.movementMethod = ScrollingMovementMethod()
                                view.updatePalette(fragment.viewModel.getThemePalette())
                                // The subtitle is set only when content is loaded. Its format
                                // string depends on free-trial availability and receives the
                                // product price.
                                val content = fragment.subViewModel.contentState.value
                                if (content != null) {
                                    val hasFreeTrial = fragment.subViewModel.contentState.value?.data?.product
                                        ?.checkIsFreeTrialAvailable() == true
                                    val format = view.context.getString(if (hasFreeTrial) R.string.overlay_lock_auto_subscription_title_trial else R.string.overlay_lock_auto_subscription_title)
                                    val fullPrice = String.format(format, content.data?.product?.price)
                                    binding.tvSubprice.text = fullPrice
                                }
                                // Passes true only when a loaded product reports a free trial; a
                                // missing product counts as false.
                                view.updateUnlockButtonState(
                                    fragment.subViewModel.contentState.value?.data?.product?.checkIsFreeTrialAvailable() == true
                                )
                                // The purchase, bonus, terms-of-service, privacy and
                                // subscription-terms actions each use a
                                // ReadChapterFragmentMenuClickListener with its own tag: 10, 14,
                                // 11, 12 and 13.
                                view.setUnlockPurchaseCallback(ReadChapterFragmentMenuClickListener(fragment, 10))
                                view.setUnlockCallback { fragment.viewModel.unlockChapter() }
                                view.setBonusCallback(ReadChapterFragmentMenuClickListener(fragment, 14))
                                view.setTosCallback(ReadChapterFragmentMenuClickListener(fragment, 11))
                                view.setPrivacyCallback(ReadChapterFragmentMenuClickListener(fragment, 12))
                                view.setSubscriptionTermsCallback(ReadChapterFragmentMenuClickListener(fragment, 13))
                            }
                            // As with lock type 2, this overlay is attached synchronously, and the
                            // container's visibility is set again here.
                            fragment.binding.paywallOverlayContainer.removeAllViews()
                            fragment.binding.paywallOverlayContainer.addView(fragment.lockOverlay)
                            fragment.binding.paywallOverlayContainer.visibility = View.VISIBLE
                        }
                        // Ads unlock overlay
                        6 -> {
                            val context = fragment.context
                            fragment.lockOverlay = if (context != null) ChapterLockAdsViewV2(context) else null
                            // The ads view model receives the reader's current chapter and book
                            // before the overlay is wired.
                            fragment.unlockOverlayAdsViewModel.chapter = fragment.viewModel.chapter
                            fragment.unlockOverlayAdsViewModel.book = fragment.viewModel.book
                            val price = fragment.viewModel.chapterPrice.value
                            val balance = fragment.viewModel.balanceFlowHolder.balanceState.value
                            fragment.lifecycleScope.safeLaunch {
                                val view = fragment.lockOverlay as? ChapterLockAdsViewV2
                                view?.updatePriceHint(price)
                                view?.updatePalette(fragment.viewModel.getThemePalette())
                                view?.updateBalance(CoinBalanceWithAutoUnlock(balance?.coins ?: 0, fragment.viewModel.isAutoUnlockEnabled()))
                                view?.setUnlockCallback { fragment.viewModel.unlockChapter() }
                                view?.setCheckboxCallback { fragment.viewModel.markAutoUnlock((it as Checkable).isChecked) }
                                // Watching ads uses listener tag 14, the same tag as the
                                // subscription overlay's bonus action.
                                view?.setWatchAdsToUnlockCallback(ReadChapterFragmentMenuClickListener(fragment, 14))
                                fragment.binding.paywallOverlayContainer.removeAllViews()
                                fragment.binding.paywallOverlayContainer.addView(fragment.lockOverlay)
                            }
                        }
                    }
                    // Runs after every locked setup, including for lock types that build nothing.
                    // The coroutine-based setups may not have attached their overlay yet at this
                    // point.
                    fragment.handlePaidChapterLock()
                } else {
                    // Unlocking hides and empties the container but leaves lockOverlay pointing at
                    // the old view, so the hiding block below can still reach it.
                    fragment.binding.paywallOverlayContainer.visibility = View.GONE
                    fragment.binding.paywallOverlayContainer.removeAllViews()
                    fragment.binding.scrollView.isEnabled = true
                }
                // The progress bar is hidden in both branches, then the current overlay's
                // post-purchase views are hidden as in tag 14.
                fragment.hideProgressBar()
                (fragment.lockOverlay as? ChapterLockTimerViewV2)?.let { view ->
                    val binding = view.binding
                    binding.btClearCache.visibility = View.GONE
                    (binding.btPrivacyPolicy as ProgressBar).visibility = View.GONE
                }
                (fragment.lockOverlay as? ChapterLockOverlayView)?.let { view ->
                    view.afterPurchaselockOverlay?.visibility = View.GONE
                    view.pbAfterPurchaseLockOverlay?.visibility = View.GONE
                }
                (fragment.lockOverlay as? ChapterLockSubscriptionView)?.let { view ->
                    val binding = view.binding
                    binding.afterPurchaselockOverlay.visibility = View.GONE
                    binding.pbAfterPurchaseLockOverlay.visibility = View.GONE
                }
                (fragment.lockOverlay as? ChapterLockAdsViewV2)?.let { view ->
                    val binding = view.binding
                    binding.emptyArea.visibility = View.GONE
                    (binding.pbPurchase as ProgressBar).visibility = View.GONE
                }
            }
            16 -> {
                val directions = p1 as NavDirections
                // Navigates only while read_activity is the current destination; otherwise the
                // directions are dropped.
                val currentDestination = fragment.controller.currentDestination
                if (currentDestination != null && currentDestination.id == R.id.read_activity) {
                    fragment.controller.navigate(directions)
                }
            }
            17 -> {
                // A result with data shows the next-series button and enables ivNext. A result
                // without data hides the button but leaves ivNext as it was.
                if ((p1 as Result<*>).data != null) {
                    fragment.binding.btNextSeriesBook.visibility = View.VISIBLE
                    fragment.binding.ivNext.isEnabled = true
                } else {
                    fragment.binding.btNextSeriesBook.visibility = View.GONE
                }
            }
            // These tags take a nullable Int. Tag 28 lands in that overload's price-hint branch.
            18, 24, 26, 27, 28 -> {
                invoke(p1 as Int?)
            }
            // Tag 19 sets the brightness and tag 22 sets the text size, both in the Float
            // overload.
            19, 22 -> {
                invoke(p1 as Float?)
            }
            // Both tags ignore the flag's value in the Boolean overload.
            20, 21 -> {
                invoke(p1 as Boolean)
            }
            23 -> {
                // A null typeface is passed to the text view unchanged.
                val typeface = p1 as Typeface?
                fragment.binding.tvChapter.typeface = typeface
                fragment.binding.tvChapter.invalidate()
            }
            25 -> {
                val theme = p1 as ReaderTheme
                // Each of the three listed themes selects its own button and applies the matching
                // tint; any other theme does nothing.
                when (theme) {
                    ReaderTheme.LIGHT -> {
                        fragment.selectBackgroundButton(fragment.binding.btTheme1)
                        fragment.setThemeTint(ReaderTheme.LIGHT)
                    }
                    ReaderTheme.YELLOW -> {
                        fragment.selectBackgroundButton(fragment.binding.btTheme2)
                        fragment.setThemeTint(ReaderTheme.YELLOW)
                    }
                    ReaderTheme.DARK -> {
                        fragment.selectBackgroundButton(fragment.binding.btTheme3)
                        fragment.setThemeTint(ReaderTheme.DARK)
                    }
                    else -> {}
                }
            }
            else -> {
                invoke(p1 as Boolean)
            }
        }
        return Unit
    }

    /**
     * Tag 10 shows the listen button, tags 20 and 21 ignore the flag, and every other tag drives
     * the like button.
     */
    fun invoke(z: Boolean) {
        when (type) {
            10 -> {
                // Visibility is set before animating, and withStartAction sets it again when the
                // animation starts. False hides the button with no animation.
                fragment.binding.btListen.visibility = if (z) View.VISIBLE else View.GONE
                if (z) {
                    val btListen = fragment.binding.btListen
                    btListen.animate().alpha(1.0f).translationY(0.0f)
                        .withStartAction { btListen.visibility = View.VISIBLE }
                }
            }
            20 -> {
                fragment.viewModel.goToStatelessFailedDialog()
            }
            21 -> {
                (fragment.lockOverlay as? ChapterLockAdsViewV2)?.let { view ->
                    val binding = view.binding
                    // Shows the ads overlay's waiting views before the unlock request; the tag 14
                    // and tag 15 paths hide them again.
                    binding.emptyArea.visibility = View.VISIBLE
                    (binding.pbPurchase as ProgressBar).visibility = View.VISIBLE
                }
                fragment.viewModel.handleAdsChapterUnlock()
            }
            else -> {
                fragment.binding.btLike.visibility = if (z) View.VISIBLE else View.GONE
                if (z) {
                    val btLike = fragment.binding.btLike
                    btLike.animate().alpha(1.0f).translationY(0.0f)
                        .withStartAction { btLike.visibility = View.VISIBLE }
                }
            }
        }
    }

    /**
     * Click handlers for tags 0 to 9, with tag 9 taking the else branch.
     */
    fun invoke(view: View) {
        when (type) {
            0 -> {
                // Any exception while logging or starting the share chooser is caught and logged
                // rather than thrown out of the click.
                try {
                    val viewModel = fragment.viewModel
                    // Missing book fields are sent as empty strings, and the chapter position may
                    // be null.
                    val name = viewModel.book?.name ?: ""
                    val bookId = viewModel.book?.bookId ?: ""
                    viewModel.bookPreviewAnalytics.logShareStoryClicked(name, bookId, viewModel.chapter?.position)
                    val intent = Intent()
                    intent.action = Intent.ACTION_SEND
                    intent.putExtra(Intent.EXTRA_SUBJECT, fragment.getString(R.string.msg_invitation_app))
                    intent.putExtra(Intent.EXTRA_TEXT, "https://link.example/share")
                    intent.type = "text/plain"
                    fragment.startActivity(Intent.createChooser(intent, null))
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
            1 -> {
                // The header title is refreshed before the toggle, which follows
                // toolbarAndMenuVisible.
                fragment.binding.tvHeader.text = fragment.viewModel.chapter?.title
                if (fragment.toolbarAndMenuVisible) {
                    fragment.hideInterface()
                } else {
                    fragment.showInterface()
                }
            }
            2 -> {
                // Opens the backgrounds screen only when a theme value exists and read_activity is
                // the current destination, passing the book, theme and chapter in the bundle.
                val currentTheme = fragment.viewModel.backgroundControlState.value
                if (currentTheme != null) {
                    val currentDestination = fragment.controller.currentDestination
                    if (currentDestination != null && currentDestination.id == R.id.read_activity) {
                        fragment.controller.navigate(R.id.backgroundsFragment, bundleOf(
                            "book" to fragment.book,
                            "theme" to currentTheme,
                            "chapter" to fragment.viewModel.chapter
                        ))
                    }
                }
            }
            3 -> {
                fragment.viewModel.openReadingBannerAdsDialog()
            }
            4 -> {
                fragment.viewModel.navigateToNextBookInSeries()
            }
            5 -> {
                fragment.viewModel.navigateToChangeLanguageDialog()
            }
            6 -> {
                // The selected chapter is shared only when both ids exist, but the audio book
                // opens either way.
                val chapterId = fragment.viewModel.chapter?.chapterId
                val bookId = fragment.viewModel.book?.bookId
                if (chapterId != null && bookId != null) {
                    val selectedChapterData = SharedAudioChapterData(chapterId, bookId)
                    fragment.sharedChapterViewModel._selectedChapter.value = selectedChapterData
                }
                fragment.viewModel.openAudioBook()
            }
            7 -> {
                fragment.viewModel.openReportIssueFragment()
            }
            8 -> {
                // A known next book in the series takes priority over the next chapter. Otherwise
                // local scroll progress is saved first, and the next chapter opens with the
                // position, bottom flag and screen proportion.
                if (fragment.viewModel.nextBookIdInSeriesFlow.value.data != null) {
                    fragment.viewModel.navigateToNextBookInSeries()
                } else {
                    val scrollPercentage = fragment.getScrollPercentage()
                    fragment.viewModel.updateLocalScrollProgress(scrollPercentage)
                    val atTheBottom = fragment.isAtTheBottom()
                    val screenProportion = fragment.getScreenProportion()
                    fragment.viewModel.openNextChapter(atTheBottom, scrollPercentage, screenProportion)
                }
            }
            else -> {
                // Tag 9 always opens the next chapter as if the current one were fully read: at
                // the bottom with 1.0f progress.
                val screenProportion = fragment.getScreenProportion()
                fragment.viewModel.openNextChapter(true, 1.0f, screenProportion)
            }
        }
    }
}
