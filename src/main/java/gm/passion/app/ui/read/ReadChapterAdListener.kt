/*
 * Responds to IronSource LevelPlay interstitial callbacks for a ReadChapterViewModel, reading and
 * changing the model's fields directly. Load and show failures are sent to ad analytics with the
 * current chapter id. Opening an ad logs an impression with the chapter position and book details.
 * When a load fails because the SDK was not initialized, it retries up to twice after a 500 ms
 * delay, unless an active subscription is confirmed. Closing an ad logs the view, fetches the next
 * chapter from the scroll state kept in the model, and requests a new interstitial.
 */
package gm.passion.app.ui.read

import gm.passion.app.util.extensions.e

import androidx.lifecycle.viewModelScope

import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener

import gm.passion.app.data.Result

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ReadChapterAdListener(
    private val model: ReadChapterViewModel
) : LevelPlayInterstitialListener {
    override fun onAdReady(adInfo: AdInfo?) {}

    /**
     * Only the exact init-order error text triggers a retry; any other failure is only logged.
     */
    override fun onAdLoadFailed(error: IronSourceError?) {
        e(error?.errorMessage)
        val safeMessage = error?.errorMessage ?: "empty"
        model.adsAnalytics.logAdFailed(safeMessage, "on_load", model.currentChapterId)
        if (error?.errorMessage.equals(
                "Interstitial - init() must be called before loadInterstitial()"
            )
        ) {
            e("Interstitial - init() must be called before loadInterstitial()")
            // Retry the ad setup a limited number of times while the SDK is not initialized yet
            if (model.retryAdSetupCount < 2) {
                // The counter is kept on the model, so it carries across callbacks: counts 0 and 1
                // allow a retry, and at 2 retries stop. Nothing here resets it.
                model.retryAdSetupCount++
                model._adLoadFlowFlow.postValue(Result.success(true))
                // Runs on the IO dispatcher, and the delay gives the SDK time to initialize before
                // loading again.
                model.viewModelScope.launch(model.ioDispatcher) {
                    delay(500)
                    model.viewModelScope.launch(model.ioDispatcher) {
                        // Ads are set up unless an active subscription is confirmed
                        val hasSubscription = try {
                            // If the subscription check throws, the user is treated as
                            // unsubscribed, so the retry still loads an ad.
                            model.subscriptionUseCase.hasActiveSubscription()
                        } catch (e: Exception) {
                            e(e)
                            false
                        }
                        if (!hasSubscription) {
                            try {
                                // Registers this listener again so that later load failures come
                                // back to this method.
                                IronSource.setLevelPlayInterstitialListener(this@ReadChapterAdListener)
                                IronSource.loadInterstitial()
                            } catch (e: Exception) {
                                e(e)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onAdShowSucceeded(adInfo: AdInfo?) {}

    override fun onAdShowFailed(error: IronSourceError?, adInfo: AdInfo?) {
        model.adsAnalytics.logAdFailed(error?.errorMessage ?: "empty", "on_show", model.currentChapterId)
    }

    override fun onAdClicked(adInfo: AdInfo?) {}

    override fun onAdOpened(adInfo: AdInfo?) {
        model.adsAnalytics.logAdShown(
            model.chapter?.position,
            "interstitial",
            model.book?.bookId,
            model.book?.name
        )
    }

    override fun onAdClosed(adInfo: AdInfo?) {
        // Analytics and the chapter fetch run off the main thread; an exception from either is
        // logged and swallowed.
        model.viewModelScope.launch(model.ioDispatcher) {
            try {
                model.adsAnalytics.logUserWatchedAd(model.currentChapterId)
                // When no chapter is loaded, the fetch is skipped but the view is still logged.
                model.chapter?.let {
                    model.fetchNextChapter(
                        model.currentChapterScrolledToBottom,
                        it,
                        model.currentScrollPosition,
                        model.currentScreenProportion
                    )
                }
            } catch (e: Exception) {
                e(e)
            }
        }
        // Runs right away, not after the fetch, so the next interstitial starts loading while the
        // chapter loads.
        IronSource.loadInterstitial()
    }
}
