/*
 * Routes callback results back into the main activity, and the classId fixed at construction picks
 * the one action each instance performs. The plain invoke handles ids 0, 5 and 6 from raw values
 * and passes every other input, cast to Result, to the Result overload. That overload acts only on
 * a Success status and, for most ids, a data value of true. Its actions cover navigation, the
 * notification permission prompt or settings screen, coin popups, a redeem dialog, SDK start-up
 * and the ad consent refresh. Several branches hand new MainWrapperActivityCallback or
 * AuthManagerCallback instances with other ids to SDKs, so one outcome can lead on to another
 * callback.
 */
package gm.passion.app.ui.main

import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.auth.FirebaseAuth
import com.ironsource.mediationsdk.IronSource
import com.minolin.tapsdk.MinoLin

import gm.passion.app.R
import gm.passion.app.data.Result
import gm.passion.app.data.Status
import gm.passion.app.ui.auth.AuthActivity

import gm.passion.app.util.extensions.checkIsPermissionGranted
import gm.passion.app.util.extensions.d
import gm.passion.app.util.extensions.e
import gm.passion.app.util.extensions.safeLaunch

import kotlinx.coroutines.launch

internal class MainWrapperActivityResultHandler(
    private val activity: MainWrapperActivity,
    private val classId: Int
) : (Any?) -> Unit {

    /**
     * Dispatches on classId; any id without a branch here falls into the consent refresh at the
     * end, and that includes 0, 5 and 6 if this overload is called directly.
     */
    operator fun invoke(result: Result<*>) {
        when (classId) {
            1 -> {
                val notificationsPermissionGranted = result
                // Nothing happens unless the result is a Success carrying true; the branch is also
                // skipped below Android 13 or when the permission is already held.
                if (Status.Success == notificationsPermissionGranted.status && notificationsPermissionGranted.data == true) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !activity.checkIsPermissionGranted()
                    ) {
                        // When the system says a rationale is due, the prompt is logged as a shown
                        // question before the permission request is launched again.
                        if (activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                            activity.viewModel.notificationsPermissionLoggingUseCas.questionAnalytics.logQuestionShown(
                                "system_notification",
                                "Passion would like to send you notifications",
                                "Don't Allow / Allow",
                                null,
                                "option"
                            )
                            activity.requestPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                        } else {

                            // shouldShowRequestPermissionRationale is false both before the first
                            // request and after a permanent denial, so the stored flag tells the
                            // two apart: never asked means ask now, otherwise open the settings
                            // screen.
                            if (!activity.viewModel.configPref.sharedPref
                                    .getBoolean("key_post_notification_permission_was_asked", false)
                            ) {
                                activity.viewModel.notificationsPermissionLoggingUseCas.questionAnalytics.logQuestionShown(
                                    "system_notification",
                                    "Passion would like to send you notifications",
                                    "Don't Allow / Allow",
                                    null,
                                    "option"
                                )
                                activity.requestPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                            } else {
                                // Permission was already asked: send the user to the system notification settings
                                try {
                                    val intent = Intent()
                                    when {
                                        // From Android 8 the app notification settings screen
                                        // reads the package name from the APP_PACKAGE extra.
                                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                                            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                                            intent.putExtra(
                                                "android.provider.extra.APP_PACKAGE",
                                                activity.packageName
                                            )
                                        }
                                        else -> {
                                            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                                            intent.putExtra("app_package", activity.packageName)
                                            intent.putExtra(
                                                "app_uid",
                                                activity.applicationInfo?.uid
                                            )
                                        }
                                    }
                                    // A failure to open settings, such as no activity resolving
                                    // the intent, is logged instead of crashing the activity.
                                    activity.startActivity(intent)
                                } catch (e: Exception) {
                                    e(e)
                                }
                            }
                        }
                    }
                }
            }
            2 -> {
                val isSuccess = result
                if (Status.Success == isSuccess.status && isSuccess.data == true) {
                    // A Success carrying true opens the auth screen, with null passed as the
                    // second argument.
                    AuthActivity.start(activity, null)
                }
            }
            3 -> {
                val title = result
                if (Status.Success == title.status && title.data != null) {
                    // The non-null data fills the R.string.coins format, and the text is shown in
                    // the snackbar popup together with the preset_star drawable.
                    val text = activity.resources.getString(R.string.coins, title.data!!)
                    val drawable =
                        ContextCompat.getDrawable(activity, R.drawable.preset_star)
                    activity.animateSnackBarPopupAppearance(text, drawable)
                }
            }
            4 -> {
                when (result.status) {
                    Status.Success -> {
                        // The coin label takes the data's string form on every Success, even while
                        // a popup is already animating.
                        activity.binding.tvCoins.text = "${result.data}"
                        if (!activity.isPopupAnimationRunning) {
                            val container = activity.binding.coinsAssignedContainer
                            // The flag is set before the coroutine starts, so results that arrive
                            // during the animation update only the label and start no second
                            // popup.
                            activity.isPopupAnimationRunning = true
                            activity.lifecycleScope.launch {
                                AnimatePopupAppearance(container, activity).invoke()
                            }
                        }
                    }
                    else -> Unit
                }
            }
            7 -> {
                if (Status.Success == result.status && result.data == true) {
                    // The redeem modal is shown first. saveRedeemModalDialogShow then runs in
                    // viewModelScope, which survives activity recreation.
                    AlertDialog.Builder(activity, R.style.Theme_Alert_dialog)
                        .setMessage(R.string.redeemModalTitle)
                        .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }.show()

                    activity.viewModel.apply {
                        viewModelScope.safeLaunch {
                            saveRedeemModalDialogShow()
                        }
                    }
                }
            }
            8 -> {
                if (result.status == Status.Success && result.data == true) {
                    // The SDK starts with the signed-in Firebase user's uid and falls back to
                    // default_user_id when no user is signed in. Its callbacks use handler id 7
                    // and auth callback id 20.
                    MinoLin.initialize(
                        "YOUR_MINOLIN_API_TOKEN",
                        (
                                FirebaseAuth.getInstance().currentUser?.uid ?: "default_user_id"
                                ),
                        activity,
                        MainWrapperActivityCallback(activity, 7),
                        AuthManagerCallback(20),
                        MinoLinReadyCallback()
                    )
                }
            }
            else -> {
                val isSuccess = result
                if (Status.Success == isSuccess.status && isSuccess.data == true) {
                    try {
                        // Default request parameters are used, and the consent information object
                        // is kept on the activity for later checks.
                        val params = ConsentRequestParameters.Builder()
                            .build()

                        activity.consentInformation =
                            UserMessagingPlatform.getConsentInformation(activity)
                        // A successful update is reported to MainWrapperActivityCallback with id
                        // 6, and a failure goes to AuthManagerCallback with id 19.
                        activity.consentInformation.requestConsentInfoUpdate(
                            activity,
                            params,
                            MainWrapperActivityCallback(activity, 6),
                            AuthManagerCallback(19)
                        )
                        // requestConsentInfoUpdate returns before its callbacks run, so
                        // canRequestAds here reflects consent already stored on the device. The
                        // IronSource consent flag is set from that value.
                        if (activity.consentInformation.canRequestAds()) {
                            IronSource.setConsent(true)
                            d("preloadConsentInformation:true")
                        } else {
                            IronSource.setConsent(false)
                            d("preloadConsentInformation:false")
                        }
                    } catch (e: Exception) {
                        e(e)
                    }
                }
            }
        }
    }

    override operator fun invoke(p1: Any?) {
        // Ids 0, 5 and 6 are handled from the raw value. Every other id casts p1 to Result and
        // reuses the overload above, which throws ClassCastException for any other type.
        when (classId) {
            0 -> {
                (p1 as Pair<*, *>).apply {
                    // p1 must be a Pair of a destination id and an optional arguments Bundle;
                    // anything else throws ClassCastException.
                    activity.navController.navigate(this.first as Int, this.second as Bundle?)
                }
            }
            5 -> {
                activity.viewModel.apply {
                    viewModelScope.safeLaunch {
                        // Id 5 ignores its argument and opens the last chance dialog in
                        // viewModelScope.
                        openLastChanceDialog()
                    }
                }
            }
            6 -> {
                // p1 must be a Boolean. True waits four seconds through DialogStartDelay in
                // lifecycleScope, so leaving the activity cancels the wait. False starts the
                // dialog handling at once on the IO dispatcher.
                val isReady = p1 as Boolean
                when (isReady) {
                    true -> {
                        activity.lifecycleScope.launch {
                            DialogStartDelay(activity)()
                        }
                    }
                    else -> {
                        activity.viewModel.apply {
                            viewModelScope.safeLaunch(ioDispatcher) {
                                handleDialogStart()
                            }
                        }
                    }
                }
            }
            else -> invoke(p1 as Result<*>)
        }
    }
}
