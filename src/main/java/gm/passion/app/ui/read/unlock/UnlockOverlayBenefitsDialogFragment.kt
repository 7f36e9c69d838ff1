/*
 * A full-screen dialog that offers chapter-unlock benefits, set up from its navigation arguments:
 * the price text and a free-trial flag that picks one of two button and text variants. User
 * choices reach the host activity as fragment results, each under one request key with an action
 * string, while the unlock button sends an action through a lazily built controller. Screen
 * analytics are logged in onStart and onStop, and a named screen is added to and removed from the
 * nav list logger around the view's lifetime. Back presses and the close button both dismiss the
 * dialog, allowing state loss.
 */
package gm.passion.app.ui.read.unlock

import gm.passion.app.util.extensions.trimNavArgsBundle
import gm.passion.app.util.extensions.toBundle
import gm.passion.app.util.extensions.setDebouncingOnClickListener

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import dagger.hilt.android.AndroidEntryPoint

import gm.passion.app.R
import gm.passion.app.databinding.FrSubUnlockBenefitsBinding
import gm.passion.app.ui.main.MainWrapperActivity
import gm.passion.app.util.DebouncingOnClickListener

@AndroidEntryPoint
class UnlockOverlayBenefitsDialogFragment : Hilt_UnlockOverlayBenefitsDialogFragment() {
    val args: UnlockOverlayBenefitsDialogFragmentArgs by navArgs()
    val viewModel: UnlockOverlayBenefitsViewModel by viewModels()
    /**
     * The bonus amount is shown on the unlock button only when no free trial is offered.
     */
    private val bonusForSecondaryPurchase = 500

    /**
     * The controller is built on first use, which is the first unlock tap, so initController runs
     * only once the view exists.
     */
    private val controller by lazy {
        initController()
    }

    /**
     * Assigned in onCreateView; the key listener checks isInitialized before touching it.
     */
    private lateinit var binding: FrSubUnlockBenefitsBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Enabled from the start and tied to this fragment's lifecycle through addCallback(this,
        // ...), so it is removed when the fragment is destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                dismissAllowingStateLoss()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 leaves the look to the dialog built in onCreateDialog.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return Dialog(requireActivity(), R.style.ThemeOverlay_Passion_FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return FrSubUnlockBenefitsBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with addScreen in onViewCreated; both strings must match for the entry to be
        // removed.
        viewModel.navListLoggerManager.removeScreen("Unlock Chapter Benefits")
    }

    override fun onStart() {
        super.onStart()
        // The same screen name is used in onStop, so each display log has a matching close log.
        viewModel.screensAnalytics.logScreenDisplayed(
            args.toBundle().trimNavArgsBundle(),
            "sc_unlock_overlay_benefits"
        )
    }

    override fun onStop() {
        super.onStop()
        viewModel.screensAnalytics.logScreenClosed(bundleOf(), "sc_unlock_overlay_benefits")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navListLoggerManager.addScreen("Unlock Chapter Benefits")

        val root = binding.root
        hideSystemUi(root)

        // The transparent background and match-parent size let the layout fill the whole screen.
        dialog?.window?.let { dialogWindow ->
            isCancelable = true
            dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialogWindow.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        val price = args.fullPrice
        binding.tvSubprice.text = price

        // For example, with freeTrialAvailable true the bonus badge and icon are hidden and
        // free-trial texts are shown; with false, the badge shows "500" and the continue-reading
        // texts are used.
        if (args.freeTrialAvailable) {
            binding.tvUnlockBtnBonus.isVisible = false
            binding.ivUnlockBtn.isVisible = false
            binding.tvUnlockText.text = getString(R.string.sub_unlock_my_free_trial_with_ad)
            binding.textView29.text = getString(R.string.sub_subscription_terms)
        } else {
            binding.tvUnlockBtnBonus.isVisible = true
            binding.ivUnlockBtn.isVisible = true
            binding.tvUnlockBtnBonus.text = bonusForSecondaryPurchase.toString()
            binding.tvUnlockText.text = getString(R.string.sub_continue_reading)
            binding.textView29.text = getString(R.string.sub_benefits_text)
        }

        // The unlock action goes to the controller before the dialog dismisses itself.
        binding.btUnlock.setDebouncingOnClickListener {
            controller.process(MviAction.Unlock)
            dismissAllowingStateLoss()
        }

        // Close is the only link here that also dismisses; privacy, terms of service and
        // subscription terms only notify and keep the dialog open.
        binding.btClose.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                notifyParent("close")
                dismissAllowingStateLoss()
            }
        })

        binding.tvPrivacyPolicy.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                notifyParent("open_privacy")
            }
        })

        binding.tvTos.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                notifyParent("open_tos")
            }
        })

        binding.tvSubscriptionTerms.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                notifyParent("open_subscription_terms")
            }
        })

        (activity as? MainWrapperActivity)?.updateStatusBarColor(
            ContextCompat.getColor(
                view.context,
                R.color.dark_background
            )
        )

        // The back key released on the dialog acts like the close button
        dialog?.setOnKeyListener { _, keyCode, keyEvent ->
            if (!(keyCode == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_UP)) {
                // Anything other than a back-key release, including the back key's down event,
                // returns false and is left to default dialog handling.
                return@setOnKeyListener false
            }
            if (!dialog!!.isShowing) {
                true
            } else {
                // A back release on a showing dialog is consumed and acts as a close click,
                // sending "close" and dismissing.
                if (::binding.isInitialized) binding.btClose.performClick()
                true
            }
        }

        binding.tvSubscriptionTerms.paint.isUnderlineText = true
        binding.tvPrivacyPolicy.paint.isUnderlineText = true
        binding.tvTos.paint.isUnderlineText = true
        setStatusBarColor(android.R.color.transparent)

    }

    /**
     * Results go to the activity's fragment manager, so a listener must be registered there with
     * the key "event_benefits_action" and read "event_benefits_param".
     */
    private fun notifyParent(action: String) {
        activity?.supportFragmentManager?.setFragmentResult(
            "event_benefits_action",
            bundleOf("event_benefits_param" to action)
        )
    }

    /**
     * Calls the base handler first, then maps three subscription actions to the same action
     * strings the text links send; any other action is ignored here.
     */
    private fun initController(): Controller {
        return object : Controller() {

            override fun onHandleAction(action: SubscriptionAction) {
                super.onHandleAction(action)
                when (action) {
                    is SubscriptionAction.OpenDialogSubscriptionTerms -> {
                        notifyParent("open_subscription_terms")
                    }

                    is SubscriptionAction.OpenDialogPrivacyPolicy -> {
                        notifyParent("open_privacy")
                    }

                    is SubscriptionAction.OpenDialogTos -> {
                        notifyParent("open_tos")
                    }

                    else -> {

                    }
                }
            }
        }
    }

}
