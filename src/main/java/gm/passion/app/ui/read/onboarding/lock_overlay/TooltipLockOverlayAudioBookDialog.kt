/*
 * Shows a full-screen, transparent dialog with an unlock tooltip placed at a top margin taken from
 * the navigation arguments, along with a coin amount. The dialog closes after five seconds, on a
 * tap anywhere, or through the unlock button, which first posts "key_unlock_chapter". Every
 * teardown of the view posts "key_show_coins_request_notification_permission". Display and close
 * events are logged in onStart and onStop.
 */
package gm.passion.app.ui.read.onboarding.lock_overlay

import gm.passion.app.util.extensions.safeLaunch
import gm.passion.app.util.extensions.trimNavArgsBundle
import gm.passion.app.util.extensions.toBundle
import gm.passion.app.util.extensions.gone
import gm.passion.app.util.extensions.setDebouncingOnClickListener
import gm.passion.app.util.extensions.dpToPx

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import gm.passion.app.R
import gm.passion.app.databinding.TooltipLockOverlayAudioBookBinding
import kotlinx.coroutines.delay

@AndroidEntryPoint
class TooltipLockOverlayAudioBookDialog : Hilt_TooltipLockOverlayAudioBookDialog() {

    private val viewModel: TooltipLockOverlayDialogViewModel by viewModels()
    private val args: TooltipLockOverlayDialogArgs by navArgs()
    private lateinit var binding: TooltipLockOverlayAudioBookBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog uses the rounded bottom-sheet theme, and onViewCreated then makes its window
        // transparent and full size.
        val dialog = Dialog(requireActivity(), R.style.RounderBottomSheetDialogTheme)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TooltipLockOverlayAudioBookBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Posting from onDestroyView means the listener gets this result on every exit: timer,
        // root tap, unlock, or back press.
        setFragmentResult("key_show_coins_request_notification_permission", bundleOf())
    }

    override fun onStart() {
        super.onStart()
        // This runs on each start, so coming back from the background logs another display,
        // matched by the close logged in onStop.
        viewModel.screensAnalytics.logScreenDisplayed(args.toBundle().trimNavArgsBundle(), "sc_lock_overlay__tooltip")
    }

    override fun onStop() {
        super.onStop()
        viewModel.screensAnalytics.logScreenClosed(bundleOf(), "sc_lock_overlay__tooltip")
    }

    private fun goBack() {
        // Dismissal only happens while an activity is attached and not finishing.
        // dismissAllowingStateLoss lets the delayed call succeed even if it runs after state has
        // been saved.
        if (this@TooltipLockOverlayAudioBookDialog.activity != null
            && this@TooltipLockOverlayAudioBookDialog.activity?.isFinishing == false
        ) {
            binding.vgBtnUnlock.gone()
            dismissAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // lifecycleScope ties this five-second auto-dismiss to the fragment, so the coroutine is
        // cancelled if the fragment is destroyed first.
        lifecycleScope.safeLaunch {
            delay(5000)
            goBack()
        }
        viewModel.infoMessageAnalytics.logMessageShown("welcome_bonus_tooltip", "Use your welcome bonus", "reward", null, "unlock / continue")
        val marginTop = args.topMargin 
        // Below API 30 the status bar height stays 0, and the raw top margin is used.
        val statusBarHeightResId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            resources.getIdentifier("status_bar_height", "dimen", "android")
        } else {
            0
        }
        
        val statusBarHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && statusBarHeightResId > 0) {
            resources.getDimensionPixelSize(statusBarHeightResId)
        } else {
            0
        }
        // Example: topMargin 300 px, status bar 72 px and dpToPx(12f) returning 36 give a tooltip
        // top margin of 300 − 72 − 36 = 192.
        val marginTopBottomSheet = marginTop - statusBarHeight
        val marginTopTooltip = marginTopBottomSheet - binding.vgBtnUnlock.dpToPx(12f)

        val layoutParams = binding.vgBtnUnlock.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = marginTopTooltip
        binding.vgBtnUnlock.layoutParams = layoutParams

        binding.tvCoins.text = args.coinsAmount.toString()
        dialog?.let {
            it.window?.let { window ->
                // Let the window draw the system bar backgrounds
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

                // Making the dialog cancelable lets a back press close it, and that close still
                // reaches onDestroyView and its result.
                isCancelable = true

                // Set transparent background
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Set width/height view, to fit screen
                window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        }
        binding.root.setDebouncingOnClickListener {
            goBack()
        }

        // The unlock result is set before goBack, so it is posted ahead of the
        // notification-permission result that view destruction sends.
        binding.btUnlock.setDebouncingOnClickListener {
            setFragmentResult("key_unlock_chapter", bundleOf())
            goBack()
        }
    }
}
