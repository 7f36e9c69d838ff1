/*
 * Shows a modal that asks the user to allow notifications and then closes itself. When the view is
 * created it records that the dialog was shown, logs an onboarding step and stores a flag in
 * shared preferences. The button starts the system POST_NOTIFICATIONS request, and the launcher
 * callback pops the back stack whether the user grants or denies. Screen tracking, analytics and
 * preferences are all reached through the view model's two injected members.
 */
package gm.passion.app.ui.notifications.second_show

import gm.passion.app.util.extensions.setDebouncingOnClickListener
import android.Manifest.permission.POST_NOTIFICATIONS
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import gm.passion.app.R

import dagger.hilt.android.AndroidEntryPoint

import gm.passion.app.databinding.FrRequestNotificationPermissionCoinsBinding
import gm.passion.app.ui.base.BaseFragment

@AndroidEntryPoint
class RequestNotificationPermissionCoinsFragment : Hilt_RequestNotificationPermissionCoinsFragment() {

    /**
     * Assigned in onCreateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FrRequestNotificationPermissionCoinsBinding

    val viewModel: RequestNotificationPermissionCoinsViewModel by viewModels()

    /**
     * Lazy, so the navigation controller is looked up only on first use in the permission
     * callback, when the fragment is attached.
     */
    private val controller by lazy { findNavController() }

    // Closes the modal once the user has answered the system permission prompt
    val requestPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { _: Boolean ->
        controller.popBackStack()
    }

    override fun handleSystemBars() {
        hideBottomNavigation()
        // The status bar colour is set only while the fragment has a context, so a detached
        // fragment skips it.
        context?.let {
            setStatusBarColor(ContextCompat.getColor(it, R.color.white))
        }
        setNavBarBackgroundColor()
        // False keeps the status bar text dark so it stays readable on the white bar set above.
        activity?.window?.let { BaseFragment.setStatusBarLightText(it, false) }
    }

    override fun logAddScreenToPlaceList() {
        viewModel.navListLoggerManager.addScreen("Request Notification Permission Modal")
    }

    override fun logRemoveScreenFromPlaceList() {
        // Uses the same screen name as logAddScreenToPlaceList, so the removal matches the earlier
        // add.
        viewModel.navListLoggerManager.removeScreen("Request Notification Permission Modal")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FrRequestNotificationPermissionCoinsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.notificationsPermissionLoggingUseCase.setRequestNotificationPermissionDialogShown()
        viewModel.notificationsPermissionLoggingUseCase.onboardingAnalytics.logOnboardingStep(
            "notiffication_hint",
            "Get Notified About Free Coins",
            "Continue",
            null,
            "notification_hint"
        )
        // Runs on every view creation, including recreation. apply writes the flag asynchronously.
        viewModel.notificationsPermissionLoggingUseCase.configPref.sharedPref.edit()
            .putBoolean("key_coins_post_notification_permission_was_asked", true)
            .apply()
        // The debouncing listener keeps rapid taps from launching the permission request more than
        // once.
        binding.btFeedback.setDebouncingOnClickListener {
            requestPermissionLauncher.launch(POST_NOTIFICATIONS)
        }
    }
}
