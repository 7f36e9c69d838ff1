/*
 * Shows a Compose modal that asks the user to turn on notifications, and closes itself by popping
 * the navigation back stack. The Allow button does one of three things: it closes at once,
 * launches the system POST_NOTIFICATIONS request, or opens the app's notification settings. The
 * choice depends on the SDK level, the current grant, the rationale flag and a stored "was asked"
 * preference. Maybe Later logs a decline and closes. When destroyed outside a configuration
 * change, the fragment sends an empty fragment result so a listener knows the modal is gone.
 */
package gm.passion.app.ui.notifications

import gm.passion.app.util.extensions.checkIsPermissionGranted
import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import gm.passion.app.R
import dagger.hilt.android.AndroidEntryPoint
import gm.passion.app.ui.base.BaseFragment
import gm.passion.app.ui.theme.ButtonAccent
import gm.passion.app.ui.theme.TextPrimary
import gm.passion.app.ui.theme.TextSecondary
import gm.passion.app.ui.theme.ThemedColors
import gm.passion.app.ui.v2.compose.notifications.BookNotificationRequestPermissionScreen
import gm.passion.app.util.extensions.e

@AndroidEntryPoint
class RequestNotificationPermissionFragment : Hilt_RequestNotificationPermissionFragment() {
    private val viewModel: RequestNotificationPermissionViewModel by viewModels()
    /**
     * Lazy so the nav controller is looked up on first use, after the fragment is attached to its
     * navigation host.
     */
    private val controller: NavController by lazy { findNavController() }
    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is created; only a grant closes the modal, and a denial leaves it open.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                controller.popBackStack()
            }
        }

    /**
     * Applies the modal's system bar look: bottom navigation hidden, white status bar and
     * navigation bar background set.
     */
    override fun handleSystemBars() {
        hideBottomNavigation()
        context?.let {
            setStatusBarColor(ContextCompat.getColor(it, R.color.white))
        }
        setNavBarBackgroundColor()
        activity?.window?.let { setStatusBarLightText(it, false) }
    }

    override fun logAddScreenToPlaceList() {
        viewModel.navListLoggerManager.addScreen("Request Chapter Notification Permission Modal")
    }

    /**
     * Uses the same label as logAddScreenToPlaceList.
     */
    override fun logRemoveScreenFromPlaceList() {
        viewModel.navListLoggerManager.removeScreen("Request Chapter Notification Permission Modal")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed when the
            // view is destroyed, not when the fragment is.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BookNotificationRequestPermissionScreen(
                    colors = ThemedColors(Color.White, TextPrimary, TextSecondary, ButtonAccent),
                    onPrimaryClick = { onAllowNotificationClicked() },
                    onDismissClick = { onMaybeLaterClicked() }
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null activity also passes, since null != true is true; only a recreation with
        // isChangingConfigurations true skips the result.
        if (activity?.isChangingConfigurations != true) {
            setFragmentResult("key_shown_reading_settings_tooltip_dialog", bundleOf())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including after the view is recreated.
        viewModel.notificationsPermissionLoggingUseCase.setRequestNotificationPermissionDialogShown()
    }

    private fun onAllowNotificationClicked() {
        viewModel.logNotificationPermissionHintDialogStepShown("Allow Notification")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Already granted means there is nothing to ask, so the modal just closes.
            if (requireContext().checkIsPermissionGranted()) {
                controller.popBackStack()
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                viewModel.notificationsPermissionLoggingUseCase.questionAnalytics.logQuestionShown(
                    "system_notification",
                    "Passion would like to send you notifications",
                    "Don't Allow / Allow",
                    null,
                    "option"
                )
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else if (!viewModel.notificationsPermissionLoggingUseCase.configPref.sharedPref.getBoolean(
                    "key_post_notification_permission_was_asked",
                    false
                )
            ) {
                viewModel.notificationsPermissionLoggingUseCase.questionAnalytics.logQuestionShown(
                    "system_notification",
                    "Passion would like to send you notifications",
                    "Don't Allow / Allow",
                    null,
                    "option"
                )
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                // The system dialog won't show again, so open the app's notification settings instead
                try {
                    // Reached when rationale is false and the flag is true; targets this app's
                    // notification settings by package name.
                    val intent = Intent().apply {
                        when {
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                                action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                                putExtra(Settings.EXTRA_APP_PACKAGE, context?.packageName)
                            }

                            else -> {
                                action = "android.settings.APP_NOTIFICATION_SETTINGS"
                                putExtra("app_package", context?.packageName)
                                putExtra("app_uid", context?.applicationInfo?.uid)
                            }
                        }
                    }
                    startActivity(intent)
                } catch (e: Exception) {
                    e.e()
                }
            }
        } else {
            // Below Android 13 notifications need no runtime permission, so there is nothing to
            // request.
            controller.popBackStack()
        }
    }

    /**
     * Records the decline three ways (hint step, system question answered "Don't Allow", settings
     * "declined") and closes without showing the system dialog.
     */
    private fun onMaybeLaterClicked() {
        viewModel.logNotificationPermissionHintDialogStepShown("Maybe Later")
        viewModel.notificationsPermissionLoggingUseCase.logSystemNotificationPermissionQuestionAnswered(
            "Don't Allow"
        )
        viewModel.notificationsPermissionLoggingUseCase.logNotificationSettingsChanged("declined")
        controller.popBackStack()
    }
}
