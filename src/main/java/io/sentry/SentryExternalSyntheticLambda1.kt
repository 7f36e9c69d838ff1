/*
 * Runs one of many small deferred actions through a single Runnable, which keeps a target object
 * and an integer selector fixed at construction. When run() is called, the selector picks a
 * branch, casts the target to the type that branch expects and performs one short step on it:
 * deleting old cache files, syncing widget state, finishing a task, forwarding to a helper or
 * changing a view. Branches share no state, and each run touches only its own target. A classId
 * paired with a target of the wrong type fails with ClassCastException only when run() executes,
 * not at construction.
 */
package io.sentry

import android.content.SharedPreferences
import android.util.Log
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.media3.common.PlaybackParameters
import com.google.android.material.textfield.DropdownMenuEndIconDelegate
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.WithinAppServiceConnection
import com.ironsource.environment.thread.IronSourceThreadManager
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.pelveno.core.domain.controller.ScheduleControllerImpl
import com.revenuecat.purchases.amazon.AmazonBilling
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsTokenListener
import com.unity3d.services.ads.UnityAdsImplementation
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.view.ScarBannerContainer
import gm.passion.app.data.audiobooks.AudioBooksPlayerControllerImpl
import gm.passion.app.ui.dialogs.like_book.LikeDialog
import gm.passion.app.ui.read.ReadChapterFragment
import gm.passion.app.ui.v2.onboarding.first_chapter_rec.FirstChapterRecV2Fragment
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomStatusCallback
import io.intercom.android.sdk.NexusWrapper
import io.intercom.android.sdk.blocks.views.VideoPreviewView
import io.sentry.android.core.ActivityFramesTracker
import io.sentry.android.core.AndroidProfiler
import io.sentry.android.core.AppLifecycleIntegration
import java.io.File
import java.util.ArrayDeque
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit

/**
 * Ids 0 through 26 each have their own branch, and any other value falls to the else branch, which
 * expects an AppLifecycleIntegration.
 */
public class SentryExternalSyntheticLambda1(val target:Any, val classId:Int):Runnable {
	
	public override fun run() {
		when (classId) {
			0 -> {
				val cacheDir = (target) as File
												
				// listFiles returns null when the path is not a readable directory, so the null
				// check skips deletion instead of throwing.
				val filesList = cacheDir.listFiles()
				if (filesList != null) {
				    for (eachFile in filesList) {
				        // Only delete files last modified more than five minutes before the Sentry class was created.
				        val hasTimedOut = eachFile.lastModified() < Sentry.classCreationTimestamp - TimeUnit.MINUTES.toMillis(5L)
				        // If the class was created at 1,000,000 ms, the cutoff is 700,000 ms, so a
				        // file modified at 650,000 is deleted and one modified at 800,000 is kept;
				        // deleteRecursively also removes directories along with their contents.
				        if (hasTimedOut) {
				            eachFile.deleteRecursively()
				        }
				    }
				}
			}
			1 -> {
				val dropdownMenuEndIconDelegate = (target) as DropdownMenuEndIconDelegate
								
				// The `!!` throws if the delegate has no text view yet, and the popup's current
				// state is copied into both the checked icon and the dirty flag so they agree.
				val popupShowing = dropdownMenuEndIconDelegate.autoCompleteTextView!!.isPopupShowing
				dropdownMenuEndIconDelegate.setEndIconChecked(popupShowing)
				dropdownMenuEndIconDelegate.dropdownPopupDirty = popupShowing
			}
			2 -> {
				val firebaseInstallations = (target) as FirebaseInstallations
								
				firebaseInstallations.doRegistrationOrRefresh(false)
			}
			3 -> {
				val builder = (target) as Retrofit.Builder
				// Persists the queue under the key as one separator-joined string.
								synchronized(builder.callAdapterFactories as ArrayDeque<*>) {
			      (builder.callFactory as SharedPreferences)
			          .edit()
			          .putString(
			              builder.baseUrl as String,
			              StringBuilder()
			                  .run { (builder.callAdapterFactories as ArrayDeque<String>).forEach { append(it).append(builder.converterFactories as String) }; toString() })
			          .commit()
			    }
			}
			4 -> {
				val bindRequest = (target) as WithinAppServiceConnection.BindRequest
				Log.w("FirebaseMessaging", "Service took too long to process intent: " + bindRequest.intent.getAction() + " finishing.")
				// Completing the task with null releases whoever waits on it, and trySetResult
				// leaves an already completed task unchanged instead of throwing.
				bindRequest.taskCompletionSource.trySetResult(null)
			}
			5 -> {
				IronSourceThreadManager.`$r8$lambda$dP6sSaX7_LanCWgYHE3YnAop4Y4`((target) as CountDownLatch)
			}
			6 -> {
				LevelPlayNativeAd.`$r8$lambda$Nl1E8nZ2jNVMgXyYGLYzsx_kD7A`(target as LevelPlayNativeAd)
			}
			7 -> {
				val scheduleControllerImpl = (target) as ScheduleControllerImpl
				    scheduleControllerImpl.sendData()
			}
			8 -> {
				AmazonBilling.`$r8$lambda$WTI05_pA_QjkEWGZ11ENZeCgX7s`((target) as AmazonBilling)
			}
			9 -> {
				val baseDotsIndicator = (target) as BaseDotsIndicator
								val dotsSize = baseDotsIndicator.dots.size
				    val count = baseDotsIndicator.pager!!.count
				    // Brings the dot count in line with the pager's page count, so with 3 dots and
				    // 5 pages addDots(2) runs.
				    if (dotsSize < count) {
				        baseDotsIndicator.addDots(baseDotsIndicator.pager!!.count - baseDotsIndicator.dots.size)
				    } else if (baseDotsIndicator.dots.size > baseDotsIndicator.pager!!.count) {
				        // With 6 dots and 4 pages the difference is 2, and each pass removes the
				        // last child view and the last list entry together so the layout and the
				        // list stay aligned.
				        val dotCountDiff = baseDotsIndicator.dots.size - baseDotsIndicator.pager!!.count
				        for (i in 0 until dotCountDiff) {
				            // The removal path works only when the indicator is a DotsIndicator,
				            // because it reaches that subclass's linearLayout.
				            val dotsIndicator = baseDotsIndicator as DotsIndicator
				            val lastChildIndex = dotsIndicator.linearLayout.childCount - 1
				            dotsIndicator.linearLayout.removeViewAt(lastChildIndex)
				            dotsIndicator.dots.removeAt(dotsIndicator.dots.size - 1)
				        }
				    }
				    baseDotsIndicator.refreshDotsColors()
				    // Every dot before the current page is set to the base dot size, which needs
				    // dots to hold at least currentItem entries, as the resizing above ensures.
				    for (i in 0 until baseDotsIndicator.pager!!.currentItem) {
				     BaseDotsIndicator.setWidth(baseDotsIndicator.dotsSize.toInt(), baseDotsIndicator.dots[i])
				    }
				    if (baseDotsIndicator.pager!!.isNotEmpty()) {
		              // The old listener is removed before a new one is added, so the pager never
		              // holds two listeners; calling onPageScrolled with offset 0 then draws the
		              // current page without waiting for a scroll.
		              baseDotsIndicator.pager!!.removeOnPageChangeListener()
		              val onPageChangedListener = (baseDotsIndicator as DotsIndicator).buildOnPageChangedListener()
		              baseDotsIndicator.pager!!.addOnPageChangeListener(onPageChangedListener)
		              onPageChangedListener.onPageScrolled(0F, baseDotsIndicator.pager!!.currentItem)
		            }
			}
			10 -> {
				val iUnityAdsTokenListener = (target) as IUnityAdsTokenListener
								
				UnityAdsImplementation.`$r8$lambda$HV0ABH1qBP8SIKga7jvPIugwIao`(iUnityAdsTokenListener)
			}
			11 -> {
				val biddingBaseManager = (target) as BiddingBaseManager
				BiddingBaseManager.`$r8$lambda$LrXX0Tn_BpIyjmyp5MNbWz4D1Ws`(biddingBaseManager)
			}
			12 -> {
				val showOperationState = (target) as ShowOperationState
								ShowOperationState.`$r8$lambda$LtdDY2IKxisnprb_WaBoksAh_dw`(showOperationState)
			}
			13 -> {
				BannerView.`$r8$lambda$ChhiOs5ACRWcuqbW7irwVt678nA`(target as BannerView)
			}
			14 -> {
				ScarBannerContainer.`$r8$lambda$08sbNhKShJU_kwbIay3dz17qjT4`(target as ScarBannerContainer)
			}
			15 -> {
				val iUnityAdsInitializationListener = (target) as IUnityAdsInitializationListener
								
				iUnityAdsInitializationListener.onInitializationComplete()
			}
			16 -> {
				val audioBooksPlayerControllerImpl = (target) as AudioBooksPlayerControllerImpl
				// Event collection is started in the controller's scope and not awaited, so the
				// speed is applied right after launch, not after collection begins.
				audioBooksPlayerControllerImpl.scope.safeLaunch {
				    audioBooksPlayerControllerImpl.collectPlayerEvents()
				}
				// The saved playback speed defaults to 1.0 when none is stored, and it is applied
				// only when a media controller exists; otherwise the stored speed is not applied
				// here.
				val speed = audioBooksPlayerControllerImpl.mpAudioBooksSharedPref.sharedPref.getFloat("key_audio_books_playback_speed", 1.0F)
				audioBooksPlayerControllerImpl.mediaController?.setPlaybackParameters(PlaybackParameters(speed))
			}
			17 -> {
				(target as LikeDialog).dismiss()
			}
			18 -> {
				val readChapterFragment = (target) as ReadChapterFragment
				// Hides the chapter settings panel through the fragment's binding, so the binding
				// must still be available when this runs.
				readChapterFragment.binding.containerSettings.visibility = View.GONE
			}
			19 -> {
				(target as LinearLayoutCompat).visibility = (View.VISIBLE)
			}
			20 -> {
				(target as FirstChapterRecV2Fragment).animationStarted = false
			}
			21 -> {
				val intercom = (target) as Intercom
								
				Intercom.`$r8$lambda$BmzbrCkm5EuUAnVL1BIPaOaK4Bw`(intercom)
			}
			22 -> {
				val nexusWrapper = (target) as NexusWrapper
								
				NexusWrapper.`$r8$lambda$ZS3wuOoqlFmb2eXJxIx_DHprLio`(nexusWrapper)
			}
			23 -> {
				val intercomStatusCallback = (target) as IntercomStatusCallback
								
				intercomStatusCallback.onSuccess()
			}
			24 -> {
				VideoPreviewView.`$r8$lambda$nO6OZ67TOww_9jRMQqUIh4U_ucw`(target as VideoPreviewView)
			}
			25 -> {
				(target as ActivityFramesTracker).frameMetricsAggregator!!.stop()
			}
			26 -> {
				val androidProfiler = (target) as AndroidProfiler
				// Stores whatever endAndCollect returns for these arguments in
				// timedOutProfilingData so it can be read later.
				androidProfiler.timedOutProfilingData = androidProfiler.endAndCollect(null, true)
			}
			else -> {
				val appLifecycleIntegration = (target) as AppLifecycleIntegration
								
				// Reached for every classId that no branch above names, so the target must be an
				// AppLifecycleIntegration.
				appLifecycleIntegration.removeObserver()
			}
		}
	}
}
