/*
 * Shows a full-screen, transparent tooltip dialog over the reader's lock screen. It positions and
 * tints the tooltip from navigation args, and closes itself after five seconds, on any tap of the
 * root, or when its button is pressed. The layout is inflated by hand: every required child is
 * looked up, and a missing one throws a NullPointerException that names the resource. Results go
 * to the parent through fragment results. The button posts the unlock key before dismissing, and
 * view destruction posts the notification-permission key on every close path.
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
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.navArgs
import androidx.viewbinding.ViewBindings

import dagger.hilt.android.AndroidEntryPoint

import gm.passion.app.R
import gm.passion.app.databinding.DialogTooltipLockOverlayBinding
import gm.passion.app.models.ReaderTheme


import kotlinx.coroutines.delay

@AndroidEntryPoint
class TooltipLockOverlayDialog : Hilt_TooltipLockOverlayDialog() {

    private val viewModel: TooltipLockOverlayDialogViewModel by viewModels()
    private val args: TooltipLockOverlayDialogArgs by navArgs()

    private lateinit var binding: DialogTooltipLockOverlayBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    /**
     * Replaces the default dialog with one built on the transparent style, so only the layout's
     * own views are drawn.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), R.style.MaterialDialogTransparent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_tooltip_lock_overlay, container, false)
        val btUnlock = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.btUnlock)
            ?: throw missingView(view, R.id.btUnlock)
        val ivCoin = ViewBindings.findChildViewById<ImageView>(view, R.id.ivCoin)
            ?: throw missingView(view, R.id.ivCoin)
        val tvDescription = ViewBindings.findChildViewById<TextView>(view, R.id.tvDescription)
            ?: throw missingView(view, R.id.tvDescription)
        val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
            ?: throw missingView(view, R.id.tvTitle)
        val vArrow = ViewBindings.findChildViewById<View>(view, R.id.vArrow)
            ?: throw missingView(view, R.id.vArrow)
        val vgBtnUnlock = ViewBindings.findChildViewById<FrameLayout>(view, R.id.vgBtnUnlock)
            ?: throw missingView(view, R.id.vgBtnUnlock)
        val vgTooltip = ViewBindings.findChildViewById<CardView>(view, R.id.vgTooltip)
            ?: throw missingView(view, R.id.vgTooltip)
        // The root is cast to ConstraintLayout, so changing the layout's root type throws
        // ClassCastException here.
        binding = DialogTooltipLockOverlayBinding(
            view as ConstraintLayout,
            btUnlock,
            ivCoin,
            tvDescription,
            tvTitle,
            vArrow,
            vgBtnUnlock,
            vgTooltip
        )
        return binding.root
    }

    /**
     * getResourceName gives the full "package:id/name" form, so the message names the exact
     * missing view, e.g. ending in "id/btUnlock".
     */
    private fun missingView(view: View, id: Int): NullPointerException {
        return NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs whenever the view is destroyed, including timeout, root tap and button tap. The
        // parent therefore gets this key even after an unlock result.
        setFragmentResult(RESULT_SHOW_COINS_REQUEST_NOTIFICATION_PERMISSION, bundleOf())
    }

    override fun onStart() {
        super.onStart()
        // Pairs with logScreenClosed in onStop under the same TAG. The args bundle is trimmed
        // before logging.
        viewModel.screensAnalytics.logScreenDisplayed(args.toBundle().trimNavArgsBundle(), TAG)
    }

    override fun onStop() {
        super.onStop()
        viewModel.screensAnalytics.logScreenClosed(bundleOf(), TAG)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // lifecycleScope belongs to the fragment, so the 5000 ms auto-close is cancelled only when
        // the fragment itself is destroyed.
        lifecycleScope.safeLaunch {
            delay(5000)
            goBack()
        }
        viewModel.infoMessageAnalytics.logMessageShown(
            "welcome_bonus_tooltip",
            "Use your welcome bonus",
            "reward",
            null,
            "unlock / continue"
        )

        val topMargin = args.topMargin
        // The status bar height is read only on API 30 and up; older versions subtract nothing.
        // getIdentifier returns 0 when the dimen is not found, which also yields 0.
        val statusBarHeightValue = with(Build.VERSION.SDK_INT) {
            when {
                this >= Build.VERSION_CODES.R -> {
                    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
                    if (id > 0) {
                        resources.getDimensionPixelSize(id)
                    } else 0
                }
                else -> 0
            }
        }

        // Example: topMargin 300 px, status bar 66 px, and 12 dp converting to 33 px give 300 - 66
        // - 33 = 201 px. A small topMargin can make the result negative.
        val correctTopMargin = (topMargin - statusBarHeightValue) - binding.rvIssues.dpToPx(12f)

        // The view must sit in a parent whose params are MarginLayoutParams. Reassigning them
        // makes the new margin take effect.
        val params = binding.rvIssues.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = correctTopMargin
        binding.rvIssues.layoutParams = params

        // A null theme, an unlisted theme, or a detached fragment (null context) keeps the
        // layout's default background.
        args.theme?.let {
            context?.apply {
                when (it) {
                    ReaderTheme.DARK -> {
                        binding.rvIssues.background =
                            ContextCompat.getDrawable(this, R.drawable.tp_bg_dark)
                    }

                    ReaderTheme.YELLOW -> {
                        binding.rvIssues.background =
                            ContextCompat.getDrawable(this, R.drawable.tp_bg_yellow)
                    }

                    ReaderTheme.LIGHT -> {
                        binding.rvIssues.background =
                            ContextCompat.getDrawable(this, R.drawable.tp_bg_light)
                    }

                    else -> Unit
                }
            }
        }

        binding.dvDescription.text = resources.getString(
            R.string.unlock_tooltip_header_with_amount_of_coins,
            args.coinsAmount
        )

        // Configure dialog window
        dialog?.window?.let { window ->
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Lets back press and outside touches cancel the dialog, which still ends in
            // onDestroyView's result.
            isCancelable = true
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // A transparent, full-size window lets the root cover the screen, so a tap anywhere
            // reaches its click listener.
            window.setLayout(MATCH_PARENT, MATCH_PARENT)
        }

        binding.root.setDebouncingOnClickListener {
            goBack()
        }

        binding.btFeedback.setDebouncingOnClickListener {
            // Posted before goBack, so the parent sees the unlock result before the permission
            // result from onDestroyView.
            setFragmentResult(RESULT_UNLOCK_CHAPTER, bundleOf())
            goBack()
        }
    }

    /**
     * Skips everything when the activity is gone or finishing. dismissAllowingStateLoss lets the
     * delayed timer dismiss even after state has been saved.
     */
    private fun goBack() {
        if (activity?.isFinishing == false) {
            binding.rvIssues.gone()
            dismissAllowingStateLoss()
        }
    }

    /**
     * The parent must listen for these exact key strings.
     */
    private companion object {
        const val TAG = "sc_lock_overlay__tooltip"
        const val RESULT_SHOW_COINS_REQUEST_NOTIFICATION_PERMISSION = "key_show_coins_request_notification_permission"
        const val RESULT_UNLOCK_CHAPTER = "key_unlock_chapter"
    }
}
