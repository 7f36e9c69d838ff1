/*
 * Shows a full-screen subscription dialog with a muted, looping background video, offer text for
 * the loaded product, and buttons to buy, restore or open the terms and privacy pages.
 * onViewCreated wires the observers, click handlers, back-key handler and a slide animation, then
 * asks the view model to load. onStart plays the video, starts that animation and launches a
 * status job; onStop cancels the job and stops playback. A subscribed state pops this screen, and
 * product data fills in the price and trial text.
 */
package gm.passion.app.ui.subscription

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import gm.passion.app.R
import gm.passion.app.models.SubscriptionStateViewData
import gm.passion.app.models.SubscriptionViewData
import gm.passion.app.ui.main.MainWrapperActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import n.applyInsetter
import nh.BaseFragment
import vd.Subscription3Binding
import vh.OnAntiDoubleClickListener
import w8.updateMargins
import wh.safeObserver
import zj.Logger

class Subscription3Fragment : BaseFragment() {

    private val viewModel by viewModels<Subscriptions3ViewModel>()

    private val navController by lazy { findNavController() }

    /**
     * startSubscriptionFlow runs subscriptionFlow in the fragment's lifecycleScope, so it is
     * cancelled with the fragment. The back button calls it.
     */
    companion object {
        @JvmStatic
        fun startSubscriptionFlow(fragment: Subscription3Fragment) {
            fragment.lifecycleScope.launch {
                fragment.subscriptionFlow()
            }
        }
    }

    /**
     * Set in onCreateView. Later callbacks use !!, so they assume the view has been created.
     */
    private var binding: Subscription3Binding? = null
    /**
     * Job for subscriptionStatusFlow, which runs on a plain Main scope rather than the lifecycle
     * scope. onStart and onStop cancel it by hand.
     */
    private var subscriptionJob: Job? = null
    /**
     * Built in onViewCreated, which runs before onStart starts it.
     */
    private var slideAnimation: TranslateAnimation? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the no-title style with theme 0, the default.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return Dialog(requireActivity(), R.style.FullscreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = Subscription3Binding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Resets the current screen id that onViewCreated set to this screen's id.
        viewModel.configPref.setCurrentScreenId(-1)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the background video while the fragment is paused; onResume resumes it.
        binding!!.videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        binding!!.videoView.resume()
    }

    override fun onStart() {
        super.onStart()

        context?.run {
            // Points at the raw video resource through an android.resource URI built from the
            // package name. Once prepared, the player loops with both volumes at 0.
            val vUri = "android.resource://${packageName}/${R.raw.subscription3bgvideo}"
            binding!!.videoView.setVideoURI(Uri.parse(vUri))
            binding!!.videoView.setOnPreparedListener { mp ->
                mp.isLooping = true
                mp.setVolume(0.0f, 0.0f)
            }
        }
        // Cancels any earlier status job before starting a new one, so at most one collector runs
        // at a time.
        subscriptionJob?.cancel(null)
        binding!!.slideView.startAnimation(slideAnimation)
        subscriptionJob = CoroutineScope(Dispatchers.Main).launch { subscriptionStatusFlow() }
        // Opens an analytics screen session that onStop closes with screenStopped under the same
        // name.
        viewModel.screensAnalytics.screenStarted(
            "sc_read_book_subscription3",
            bundleOf()
        )
    }

    override fun onStop() {
        super.onStop()
        subscriptionJob?.cancel()
        binding!!.videoView?.stopPlayback()
        viewModel.screensAnalytics.screenStopped(
            "sc_read_book_subscription3",
            bundleOf()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.configPref.setCurrentScreenId(R.id.subscriptionFragment)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and later, playback requests no audio focus, so this muted video does not
            // take focus from other audio.
            binding!!.videoView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE)
        }
        // Makes the dialog cancelable, with a white background, and stretches it to fill the
        // screen.
        dialog?.window?.run {
            isCancelable = true
            setBackgroundDrawable(ColorDrawable(Color.WHITE))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        binding!!.frameLayout.applyInsetter(FrameInsetsListener)
        binding!!.linearLayout2.applyInsetter(LinearInsetsListener)
        binding!!.btBack.setOnClickListener(object : OnAntiDoubleClickListener() {
            override fun onSingleClick(v: View) {
                viewModel.eventTracker.trackClose("reading")
                // Records the close and then starts the subscription flow instead of dismissing
                // directly.
                startSubscriptionFlow(this@Subscription3Fragment)
            }
        })
        // Once the state reports a subscription, the screen is popped off the back stack.
        viewModel.subscriptionState.observe(viewLifecycleOwner, safeObserver { state: SubscriptionStateViewData ->
            if (state.subscribed) lifecycleScope.launch { navController.popBackStack() }
        })
        viewModel.subscriptions.asLiveData().observe(viewLifecycleOwner, safeObserver { subscription: SubscriptionViewData ->
            subscription.product?.let { subscriptionViewData ->
                val subPrice = subscriptionViewData.priceLocalized
                val subId = subscription.id
                val subType = subscriptionViewData.product?.product
                // Only ids "4" and "5" change the offer text; any other id leaves the views as
                // they are. Nothing changes when product or its inner product is null.
                if (subId == "4") {
                    subType?.let {
                        binding!!.tvTryForFree.isVisible = true
                        // Strips P and D from the trial period, so "P7D" becomes 7. Any other
                        // letter left in the string makes toInt throw.
                        val intTrialDuration = subType.freeTrialPeriod
                            .replace("P", "").replace("D", "").toInt()
                        // Picks the unit word from the first letter of the intro period, ignoring
                        // case. An empty period gives the literal "week", and an unknown letter
                        // gives an empty word.
                        val durOfIntroPriceWord = when {
                            subType.introductoryPricePeriod.isEmpty() -> "week"
                            subType.introductoryPricePeriod.startsWith(
                                "W",
                                ignoreCase = true
                            ) -> getString(R.string.week)

                            subType.introductoryPricePeriod.startsWith(
                                "M",
                                ignoreCase = true
                            ) -> getString(R.string.month)

                            subType.introductoryPricePeriod.startsWith(
                                "Y",
                                ignoreCase = true
                            ) -> getString(R.string.year)

                            else -> ""
                        }
                        // The plural form follows the trial day count. With 7 days, a price of
                        // "$4.99" and the week word, the second argument is "$4.99/week".
                        binding!!.tvSubscriptionDuration3.text = resources.getQuantityString(
                            R.plurals.trial_subscription_duration_plus_price,
                            intTrialDuration
                        ).format(intTrialDuration, "$subPrice/$durOfIntroPriceWord")
                        binding!!.tvContinue.setText(R.string.start_free_trial)
                    }
                } else if (subId == "5") {
                    subType?.let {
                        binding!!.tvTryForFree.visibility = View.INVISIBLE
                        // The duration line is shown only when an introductory price exists, but
                        // its text is set either way.
                        if (subType.introductoryPrice.isEmpty())
                            binding!!.tvSubscriptionDuration3.visibility = View.INVISIBLE
                        else
                            binding!!.tvSubscriptionDuration3.visibility = View.VISIBLE
                        // Joins the weekly-price placeholder, filled with the product price, a
                        // slash and a unit word taken from the intro period's first letter. An
                        // empty period is logged and falls back to "week".
                        binding!!.tvSubscriptionDuration3.text = "${
                            String.format(
                                getString(R.string.weekly_price_placeholder),
                                subType.price
                            )
                        }/${
                            when {
                                subType.introductoryPricePeriod.isNotEmpty() -> {
                                    val introPriceValue =
                                        subType.introductoryPricePeriod
                                            .replace("P", "")
                                            .replace("D", "")
                                            .replace("W", "")
                                            .replace("M", "")
                                            .replace("Y", "")
                                    introPriceValue.toInt()
                                    when {
                                        subType.introductoryPricePeriod.startsWith(
                                            "W",
                                            ignoreCase = true
                                        ) -> getString(R.string.week)

                                        subType.introductoryPricePeriod.startsWith(
                                            "M",
                                            ignoreCase = true
                                        ) -> getString(R.string.month)

                                        subType.introductoryPricePeriod.startsWith(
                                            "Y",
                                            ignoreCase = true
                                        ) -> getString(R.string.year)

                                        else -> {
                                            ""
                                        }
                                    }
                                }

                                else -> {
                                    Logger.d(IllegalStateException("Sub has no intro period"))
                                    "week"
                                }
                            }
                        }"
                        binding!!.tvContinue.setText(R.string.bt_continue)
                    }
                }
            }
        })
        // Loading starts after both observers are registered, so the first results reach them.
        viewModel.loadModel()
        binding!!.btContinue.setOnClickListener(object : OnAntiDoubleClickListener() {
            override fun onSingleClick(v: View) {
                activity?.run {
                    // Starts a purchase with the activity if nothing is purchased yet; otherwise
                    // it restores.
                    if (!viewModel.configPref.isPurchased()) viewModel.purchaseFlow(this)
                    else viewModel.restoreFlow()
                }
            }
        })
        binding!!.tvTerms.setOnClickListener {
            viewModel.openTermsOfUse(requireContext())
        }
        binding!!.tvPrivacy.setOnClickListener {
            viewModel.openPrivacyPolicy(requireContext())
        }
        (activity as MainWrapperActivity?)?.applyStatusBarColor(
            ContextCompat.getColor(
                view.context,
                R.color.bg_subscription3
            )
        )
        // Handles back or home only on a key-up that was not canceled. It tracks the press, shows
        // the slide view, cancels the dialog and consumes the event. Other keys return false and
        // keep their default handling.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) &&
                event.action == KeyEvent.ACTION_UP &&
                !event.isCanceled
            ) {
                viewModel.eventTracker.trackBackPressed()
                binding?.slideView?.visibility = View.VISIBLE
                dialog?.cancel()
                true
            } else false
        }

        val displayMetrics = resources.displayMetrics
        // Slides horizontally by half the screen width over 1500 ms at constant speed. On a screen
        // 1080 px wide it moves 540 px.
        val animation =
            TranslateAnimation(0f, (displayMetrics.widthPixels / 2).toFloat(), 0f, 0f).apply {
                duration = 1500
                interpolator = LinearInterpolator()
            }

        slideAnimation = animation

        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                // Hides the slide view when the slide ends; the back-key handler makes it visible
                // again.
                binding!!.slideView.visibility = View.GONE
            }
            override fun onAnimationRepeat(animation: Animation?) {}
        })

        // The height-to-width ratio picks the compact margins. A 1920×1080 screen gives about 1.78
        // and keeps its margins, while 1280×800 gives 1.6 and tightens them.
        val screenRatio = displayMetrics.heightPixels.toFloat() / displayMetrics.widthPixels
        if (screenRatio <= 1.7) {
            binding!!.run {
                tvTryForFree.updateMargins(bottom = resources.getDimension(R.dimen.dp6))
                tvNoLim.updateMargins(bottom = resources.getDimension(R.dimen.dp6))
                tvUnlimAccess.updateMargins(bottom = resources.getDimension(R.dimen.dp20))
                tvSubscriptionDuration3.updateMargins(bottom = resources.getDimension(R.dimen.dp8))
                btContinue.updateMargins(bottom = resources.getDimension(R.dimen.dp12))
                linearLayout2.updateMargins(bottom = resources.getDimension(R.dimen.dp8))
            }
        }

        // The back button appears only after 3 seconds. context?.run skips this if the fragment is
        // no longer attached.
        lifecycleScope.launch {
            delay(3000)
            context?.run { binding!!.btBack.isVisible = true }
        }
    }
}
