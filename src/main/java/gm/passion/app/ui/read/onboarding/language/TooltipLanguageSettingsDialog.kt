/*
 * Shows a full-screen, transparent tooltip over the reader's settings button, records that it was
 * shown, and closes after a delay, on a tap anywhere, or on a tap on the button. The navigation
 * args supply two values: the toolbar button count, which sets the tooltip's horizontal placement,
 * and the reader theme, which sets the button's styling. The view model provides analytics, logged
 * in onStart and onStop, and the shared preferences that store the shown flag. Tapping the
 * settings button posts the "key_open_reading_settings" fragment result before dismissing, so a
 * listening fragment can open the settings.
 */
package gm.passion.app.ui.read.onboarding.language

import gm.passion.app.util.extensions.safeLaunch
import gm.passion.app.util.extensions.trimNavArgsBundle
import gm.passion.app.util.extensions.gone
import gm.passion.app.util.extensions.dpToPx
import gm.passion.app.util.extensions.setDebouncingOnClickListener

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs

import dagger.hilt.android.AndroidEntryPoint

import gm.passion.app.R
import gm.passion.app.databinding.DialogTooltipLanguageSettingsBinding
import gm.passion.app.models.ReaderTheme


import java.io.Serializable

import kotlinx.coroutines.delay

@AndroidEntryPoint
class TooltipLanguageSettingsDialog : Hilt_TooltipLanguageSettingsDialog() {
    /**
     * Assigned in onCreateView. The delayed coroutine and the click listeners below read it later.
     */
    lateinit var binding: DialogTooltipLanguageSettingsBinding

    private val viewModel: TooltipLanguageSettingsDialogViewModel by viewModels()
    private val args by navArgs<TooltipLanguageSettingsDialogArgs>()

    /**
     * Sets alpha to 0 before animating, so the view fades in from invisible over 300 ms. It also
     * slides any vertical offset from the layout back to 0.
     */
    private fun animateViewAppearing(view: View) {
        view.apply {
            alpha = 0f
        }
        view.animate()
            .translationY(0f)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setDuration(300)
            .alpha(1f)
            .start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Builds the dialog with the app theme rather than the default dialog theme.
        return Dialog(requireActivity(), R.style.Theme_EtherTales)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogTooltipLanguageSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val bundle = Bundle()
        bundle.putString("btn_count", args.btnCount)
        // The theme is stored as Parcelable or Serializable, whichever ReaderTheme implements,
        // with Parcelable checked first. If it implements neither, the "theme" key is left out.
        if (Parcelable::class.java.isAssignableFrom(ReaderTheme::class.java)) {
            bundle.putParcelable("theme", args.theme as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ReaderTheme::class.java)) {
            bundle.putSerializable("theme", args.theme as Serializable?)
        }
        // Uses the same screen name as onStop, so the displayed and closed events pair up.
        viewModel.screensAnalytics.logScreenDisplayed(bundle.trimNavArgsBundle(), "sc_language_settings_tooltip")
    }

    override fun onStop() {
        super.onStop()
        viewModel.screensAnalytics.logScreenClosed(bundleOf(), "sc_language_settings_tooltip")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Close the tooltip automatically after a short delay
        lifecycleScope.safeLaunch {
            // The coroutine runs in the fragment's lifecycleScope, so it is cancelled if the
            // fragment is destroyed first. After 2800 ms it dismisses only if the activity is
            // still there and not finishing. dismissAllowingStateLoss also works after state has
            // been saved.
            delay(2800)
            if (activity != null && !activity!!.isFinishing) {
                binding.btSettings.gone()
                dismissAllowingStateLoss()
            }
        }

        // The flag is set as soon as the view exists, whichever way the tooltip later closes.
        // apply writes to disk asynchronously.
        viewModel.configSharedPref.sharedPref.edit()
            .putBoolean("key_reading_settings_tooltip_dialog_shown", true)
            .apply()

        // Position the tooltip over the settings button depending on how many buttons the toolbar shows
        when (args.btnCount.toInt()) {
            // btnCount is a string parsed here, and a non-numeric value throws
            // NumberFormatException. With 4 buttons the card's end is anchored to the button. With
            // 5, the card's start margin is set to -25dp. Any other count keeps the layout's
            // defaults.
            4 -> {
                binding.btSettings.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    horizontalBias = 0.364f
                }
                binding.vgLanguageCard.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    endToEnd = binding.btSettings.id
                    marginStart = 0
                }
            }
            5 -> {
                binding.btSettings.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    horizontalBias = 0.28f
                }
                binding.vgLanguageCard.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    setMarginStart((-25).dpToPx(requireContext()))
                }
            }
        }

        // If the theme is null or there is no context, the default button styling stays. Only DARK
        // also tints the icon white, for contrast on the dark background.
        args.theme?.let { theme ->
            context?.let { context ->
                when (theme) {
                    ReaderTheme.LIGHT -> {
                        binding.btSettings.background = ContextCompat.getDrawable(context, R.drawable.shape_ovel_readium_white)
                    }
                    ReaderTheme.YELLOW -> {
                        binding.btSettings.background = ContextCompat.getDrawable(context, R.drawable.shape_ovel_readium_yellow)
                    }
                    ReaderTheme.DARK -> {
                        binding.btSettings.background = ContextCompat.getDrawable(context, R.drawable.shape_ovel_readium_dark)
                        ImageViewCompat.setImageTintList(
                            binding.btSettings,
                            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white))
                        )
                    }
                    else -> {}
                }
            }
        }

        animateViewAppearing(binding.vgLanguageCard)
        animateViewAppearing(binding.vgBottomTooltip)

        // A transparent, MATCH_PARENT window lets the tooltip overlay the reader. isCancelable
        // here is the DialogFragment's property, since Window has none.
        dialog?.window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            isCancelable = true
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }

        // A tap anywhere closes the tooltip without posting a result.
        binding.root.setDebouncingOnClickListener {
            if (activity != null && !activity!!.isFinishing) {
                binding.btSettings.gone()
                dismissAllowingStateLoss()
            }
        }

        binding.btSettings.setDebouncingOnClickListener {
            // The result is set before dismissing, so the listener receives it even though the
            // dialog then goes away.
            setFragmentResult(
                "key_open_reading_settings", bundleOf()
            )

            if (activity != null && !activity!!.isFinishing) {
                binding.btSettings.gone()
                dismissAllowingStateLoss()
            }
        }
    }
}
