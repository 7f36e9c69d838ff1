/*
 * Builds the offers for a dialog that unlocks chapters with coins, and carries out the purchase
 * the user picks. fetchContent reads the coin balance and the book's chapter state. It prices
 * three bundles (every locked chapter, the locked chapters among the first 20, and those among the
 * first 10) and publishes them with the balance on contentState. purchaseItem checks the chosen
 * row's price against a freshly read balance. If the balance is short, it emits a shop destination
 * on navigationState; otherwise it unlocks the row's chapters, posts the result on
 * chaptersUnlockState and signals chapterUpdate. Set book, chapter and place before a purchase,
 * because the shop parameters and the unlock call read them.
 */
package gm.passion.app.ui.dialogs.unlock

import gm.passion.app.util.extensions.safeLaunch
import gm.passion.app.util.extensions.toBundle

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import gm.passion.app.R
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.analytics.managers.NavListLoggerManager
import gm.passion.app.data.Result
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.domain.flow.BigShopScreenProvider
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.providers.AltChapterPriceDataConfigProvider
import gm.passion.app.domain.usecases.chapters.UnlockChaptersBatchUseCase
import gm.passion.app.models.Book
import gm.passion.app.models.Chapter
import gm.passion.app.models.ChapterUnlockViewData
import gm.passion.app.models.ChapterWrapper
import gm.passion.app.models.responses.FirebaseDynamicChapterPriceDataResponse
import gm.passion.app.models.ChaptersUnlockViewData
import gm.passion.app.ui.base.BaseAndroidViewModel
import gm.passion.app.usecases.GetChapterPriceUseCase
import gm.passion.app.usecases.chapters.ChapterListUseCase
import gm.passion.app.usecases.reading.ReadingFlowHolderUseCase
import gm.passion.app.util.SingleLiveEvent
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber

/**
 * The Application passed to the base class is taken from context.applicationContext, while the
 * context given to the constructor is kept in the context property.
 */
class ChaptersUnlockViewModel(
    context: Context,
    val ioDispatcher: CoroutineDispatcher,
    val navigationAnalytics: NavigationAnalytics,
    val screensAnalytics: ScreensAnalytics,
    private val profileConfigSharedPref: ProfileConfigSharedPref,
    private val chapterListUseCase: ChapterListUseCase,
    private val getChapterPriceUseCase: GetChapterPriceUseCase,
    private val unlockChaptersBatchUseCase: UnlockChaptersBatchUseCase,
    private val purchaseScreenProvider: BigShopScreenProvider,
    private val readingFlowHolderUseCase: ReadingFlowHolderUseCase,
    val navListLoggerManager: NavListLoggerManager,
    private val altChapterPriceDataConfigProvider: AltChapterPriceDataConfigProvider,
) : BaseAndroidViewModel(context.applicationContext as Application) {

    val context: Context = context

    /**
     * Used only to get a context for string lookups in fetchContent, falling back to context when
     * unset or cleared.
     */
    var weakFragment: WeakReference<ChaptersUnlockDialog>? = null

    /**
     * Set by the caller; book goes to the unlock use case, and all three go into the shop launch
     * parameters.
     */
    var book: Book? = null
    var chapter: Chapter? = null
    var place: String? = null

    /**
     * Starts as loading and becomes success only when fetchContent completes; a thrown exception
     * leaves it at its last value.
     */
    private val _contentFlow = MutableStateFlow(Result.loading<ChaptersUnlockViewData>())
    val contentState: StateFlow<Result<ChaptersUnlockViewData>> = _contentFlow

    /**
     * Carries the fragment id and argument bundle for the purchase screen.
     */
    private val _navigationFlow = SingleLiveEvent<Pair<Int, Bundle>>()
    val navigationState = _navigationFlow

    /**
     * Typed Any; it receives Result.success wrapping the batch unlock output.
     */
    private val _chaptersUnlockFlow = SingleLiveEvent<Any>()
    val chaptersUnlockState = _chaptersUnlockFlow

    fun fetchContent(bookId: String) {
        viewModelScope.safeLaunch(ioDispatcher) {
            try {
                _contentFlow.value = Result.loading()

                val balance = profileConfigSharedPref.getCoins()
                val state = chapterListUseCase.fetchChapterState(bookId)
                // If the chapter state has no value, all three lists are null, each price stays 0
                // and the counts show 0 or null.
                val lockedChapters =
                    state.getOrNull()?.filter { it.locked }
                // take runs before filter, so this is the locked chapters among the first 20
                // entries. For example, if chapters 1–5 are unlocked and 6–40 locked, this list
                // has 15 and the 10-list has 5.
                val lockedChapters20 =
                    state.getOrNull()?.take(20)?.filter { it.locked }
                val lockedChapters10 =
                    state.getOrNull()?.take(10)?.filter { it.locked }

                // The as? cast yields null for any other config type, which sends pricing to the
                // flat-price branch.
                val altBooksWithChaptersPrices =
                    (altChapterPriceDataConfigProvider.provideConfig() as? FirebaseDynamicChapterPriceDataResponse)?.books

                // Called with null to get a price not tied to a chapter, used as the flat
                // per-chapter price.
                val singlePrice =
                    getChapterPriceUseCase.invoke(null)

                var chaptersAllPrice = 0
                var chapters20Price = 0
                var chapters10Price = 0

                // Without a per-book price config every chapter costs the default price
                if (altBooksWithChaptersPrices?.firstOrNull { it.bookId == bookId } == null) {
                    // Example: 12 locked chapters at a flat price of 5 give 60 coins.
                    chaptersAllPrice = (lockedChapters?.size ?: 0) * singlePrice
                    chapters20Price = (lockedChapters20?.size ?: 0) * singlePrice
                    chapters10Price = (lockedChapters10?.size ?: 0) * singlePrice
                } else {
                    // With a per-book config, each locked chapter is priced through the use case
                    // and the prices are summed.
                    lockedChapters?.forEach {
                        chaptersAllPrice += getChapterPriceUseCase.invoke(it.chapter)
                    }
                    lockedChapters20?.forEach {
                        chapters20Price += getChapterPriceUseCase.invoke(it.chapter)
                    }
                    lockedChapters10?.forEach {
                        chapters10Price += getChapterPriceUseCase.invoke(it.chapter)
                    }
                }

                val data = mutableListOf<ChapterUnlockViewData>()
                // The dialog's own context is preferred for strings, falling back to the
                // constructor context.
                val fragmentContext = weakFragment?.get()?.context ?: context

                // Rows are added in the order all, 20, 10, which are indexes 0, 1 and 2 in
                // purchaseItem. The fourth argument is 80% of the total, truncated: 60 becomes 48,
                // and 7 becomes 5.
                data.add(ChapterUnlockViewData(
                    fragmentContext.getString(R.string.action_catch_up),
                    String.format(fragmentContext.getString(R.string.unlock_chapters_count), lockedChapters?.size ?: 0),
                    chaptersAllPrice.toString(),
                    (chaptersAllPrice * 0.8).toInt(),
                    lockedChapters
                ))
                data.add(ChapterUnlockViewData(
                    String.format(fragmentContext.getString(R.string.action_unlock), 20),
                    String.format(fragmentContext.getString(R.string.unlock_chapters_count), lockedChapters20?.size),
                    chapters20Price.toString(),
                    (chapters20Price * 0.8).toInt(),
                    lockedChapters20
                ))
                data.add(ChapterUnlockViewData(
                    String.format(fragmentContext.getString(R.string.action_unlock), 10),
                    String.format(fragmentContext.getString(R.string.unlock_chapters_count), lockedChapters10?.size),
                    chapters10Price.toString(),
                    (chapters10Price * 0.8).toInt(),
                    lockedChapters10
                ))

                _contentFlow.value = Result.success(ChaptersUnlockViewData(data, balance))
            } catch (e: Exception) {
                // Only logged; no error Result is emitted, so observers keep seeing the earlier
                // state.
                Timber.e(e)
            }
        }
    }

    private fun openShop(row: ChapterUnlockViewData) {
        // postValue is used because this runs on ioDispatcher rather than the main thread.
        viewModelScope.safeLaunch(ioDispatcher) {
            val launchParams = mutableMapOf<String, Any?>()
            launchParams["book"] = book
            launchParams["chapter"] = chapter
            launchParams["place"] = place
            launchParams["type"] = "download_chapters"
            // The row's price, so the shop knows how many coins this offer needs.
            launchParams["required_coins"] = row.price

            val screenConfig = purchaseScreenProvider.provideScreen(launchParams)
            _navigationFlow.postValue(
                Pair(screenConfig.fragmentId, screenConfig.params.toBundle())
            )
        }
    }

    fun logDownloadChapterEvent(price: Int) {
        // A local copy with "default" substituted when place was never set.
        val place = place ?: "default"

        val params = mapOf(
            "action" to "download",
            "place" to place,
            "value" to price
        )
        navigationAnalytics.analytics.logEvent(
            "download_chapters_shown",
            params
        )
    }

    fun purchaseItem(index: Int, row: ChapterUnlockViewData) {
        viewModelScope.safeLaunch(ioDispatcher) {
            val balance = profileConfigSharedPref.getCoins()
            when(index){
                // Any index outside 0–2 does nothing. Example: a price of 48 with a balance of 30
                // opens the shop; with a balance of 50 it unlocks.
                0, 1, 2 -> {
                    if (row.price > balance) {
                        openShop(row)
                    } else {
                        unlockChapters(row.chaptersList, row.price)
                    }
                }
            }
        }
    }

    private suspend fun unlockChapters(
        chapterWrappers: List<ChapterWrapper>?,
        price: Int
    ) {
        val unlockChaptersState = unlockChaptersBatchUseCase.unlockChapters(book, chapterWrappers, price)
        // When the use case yields no value, nothing is posted and no update is sent, so a failed
        // unlock gives the observers no signal.
        if (unlockChaptersState.getOrNull() != null) {
            _chaptersUnlockFlow.postValue(Result.success(unlockChaptersState.getOrNull()))

            // Sent after the unlock result is posted, a suspend call telling the reading flow that
            // chapter state changed.
            readingFlowHolderUseCase.chapterUpdate.send(true)
        }
    }
}
