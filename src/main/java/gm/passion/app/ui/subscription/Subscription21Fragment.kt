/*
 * Shows a full-screen subscription paywall dialog with a looping background video, a repeating
 * glare sweep, and weekly and annual price blocks filled from the view model's content state.
 * Navigation arguments are copied into the view model in onViewCreated before fetchContent runs.
 * Purchase taps call purchaseItem, and the subscription state observer then either moves on to a
 * configured next screen or posts a fragment result and pops the back stack. The back button, the
 * back key and the system back callback all go through goBack, which chooses between forwarding
 * and popping with a result. Video playback and the glare loop follow onStart and onStop.
 */
package gm.passion.app.ui.subscription

import gm.passion.app.util.extensions.safeLaunch
import gm.passion.app.util.extensions.toBundle
import gm.passion.app.util.extensions.setDebouncingOnClickListener

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import dagger.hilt.android.AndroidEntryPoint

import dev.chrisbanes.insetter.applyInsetter

import gm.passion.app.R
import gm.passion.app.data.Status
import gm.passion.app.databinding.FrSubscription21Binding
import gm.passion.app.ui.main.MainWrapperActivity
import gm.passion.app.ui.v2.read.ChapterLockCountDownTimer
import gm.passion.app.util.extensions.getFullPricePeriod
import gm.passion.app.util.extensions.getIntroductoryPricePeriodWithNumber
import gm.passion.app.util.extensions.handleResourceData
import gm.passion.app.util.extensions.margin
import gm.passion.app.util.extensions.toast
import gm.passion.app.util.extensions.trimNavArgsBundle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Hilt injects dependencies through the Hilt_ base class, and the view model comes from
 * viewModels() scoped to this fragment.
 */
@AndroidEntryPoint
class Subscription21Fragment : Hilt_Subscription21Fragment()
{
    private val viewModel: Subscriptions21ViewModel by viewModels()

    /**
     * Assigned in onCreateView; it stays null until then.
     */
    internal var _binding: FrSubscription21Binding? = null

    /**
     * Non-null accessor for _binding; reading it before onCreateView throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private val args by navArgs<Subscription21FragmentArgs>()

    /**
     * Resolved on first use, so it is only looked up once goBack, navigateToNext or an observer
     * actually needs it.
     */
    private val controller: NavController by lazy { findNavController() }


    /**
     * Handle to the repeating glare loop started in onStart; it is cancelled before a new loop
     * starts and again in onStop, so stop/start cycles do not stack loops.
     */
    private var animationJob: Job? = null



    /**
     * Replaced each time content with a weekly product arrives, after the previous instance is
     * cancelled; the current one is cancelled in onDestroyView.
     */
    private var timer: ChapterLockCountDownTimer? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is at least started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBack()
            }
        })
    }

    /**
     * Logs the close event on the view model's scope, then takes one of three exits. Example: with
     * toNextScreenId 5 and toNextScreenOnlyAfterSubscription false, it forwards to screen 5. With
     * toNextScreenId -1 and condition "back", it posts action_coins_sub_finish and pops. With any
     * other condition, it posts action_coins_subscription_closed and pops.
     */
    internal fun goBack(){
        viewModel.scope.launch {
            viewModel.logCloseEventWithSideEffects()
        }
        if (args.toNextScreenId != -1 && !args.toNextScreenOnlyAfterSubscription) {
            lifecycleScope.safeLaunch {
                navigateToNext()
            }
        } else {
            if (args.condition == "back") {
                lifecycleScope.launch {
                    activity?.supportFragmentManager?.setFragmentResult("action_coins_sub_finish", bundleOf())
                    // The result is set on the activity's fragment manager, and the pop follows
                    // 100 ms later.
                    delay(100)
                    controller.popBackStack()
                }
            } else {
                lifecycleScope.launch {
                    activity?.supportFragmentManager?.setFragmentResult(
                        "action_coins_subscription_closed",
                        bundleOf()
                    )
                    delay(100)
                    controller.popBackStack()
                }

            }
        }
    }

    /**
     * Builds the destination arguments from this screen's own args and overlays toNextScreenArgs,
     * so matching keys take the forwarded values. popUpTo with inclusive true removes the
     * subscriptions21Fragment destination from the back stack, so back from the next screen does
     * not land here.
     */
    private suspend fun navigateToNext() {
        delay(50)
        val bundle = args.toBundle()
        args.toNextScreenArgs?.let { bundle.putAll(it) }
        // Set after putAll, so it overrides any source value coming from the args bundle or from
        // toNextScreenArgs.
        bundle.putInt("source", 21)
        val navOptions = NavOptions.Builder().setPopUpTo(R.id.subscriptions21Fragment, true).build()
        controller.navigate(args.toNextScreenId, bundle, navOptions)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 here; the dialog's actual theme is the one passed in onCreateDialog.
        setStyle(STYLE_NO_TITLE, 0)

    }

    /**
     * Returns a plain Dialog with the full-screen theme; its window is sized and given a
     * background later, in onViewCreated.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return Dialog(requireActivity(), R.style.Theme_App_FullScreen84)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the fragment attaches the returned root
        // itself.
        return FrSubscription21Binding.inflate(inflater, container, false).let {
            _binding = it
            it.root
        }
    }

    /**
     * Saves the last viewed screen and stops the countdown timer before the view is torn down.
     */
    override fun onDestroyView() {
        viewModel.configPref.saveLastViewedScreen()
        timer?.cancel()
        super.onDestroyView()
    }

    /**
     * Only resumes and pauses the video; the source is set in onStart and playback is stopped in
     * onStop.
     */
    override fun onResume() {
        super.onResume()
        binding.videoView.resume()
    }

    override fun onPause() {
        super.onPause()
        binding.videoView.pause()
    }

    override fun onStart() {
        super.onStart()

        context?.let {
            // Loads the video from an android.resource URI built from the package name, and
            // playback starts as soon as the player is prepared.
            val uri: Uri =
                Uri.parse("android.resource://" + it.packageName + "/2131951635")
            binding.videoView.setVideoURI(uri)
            binding.videoView.setOnPreparedListener { player -> player.start() }



        }

        // The glare is started here and again by the loop, which then restarts it every 3000 ms
        // while the job is active. Each slide lasts 1500 ms and hides the glare when it ends, so
        // the glare is hidden for about 1500 ms of each cycle.
        animationJob?.cancel()
        binding.glare.startAnimation(glareAnimation)
        // This scope is separate from lifecycleScope, so the job ends only through the cancel
        // calls here and in onStop.
        animationJob = CoroutineScope(Dispatchers.Main).launch {
            while (isActive) {
                glareAnimation?.let {
                    binding.glare.isVisible = true
                    binding.glare.startAnimation(glareAnimation)
                    delay(3000)
                }
            }
        }
        // Paired with logScreenClosed in onStop, so each start/stop cycle logs one display and one
        // close for the same screen name.
        viewModel.screensAnalytics.logScreenDisplayed(args.toBundle().trimNavArgsBundle(), "sc_read_book_subscription21")
    }

    override fun onStop() {
        super.onStop()
        animationJob?.cancel()
        // stopPlayback releases the player, which is why onStart sets the URI again on every
        // start.
        binding.videoView.stopPlayback()
        viewModel.screensAnalytics.logScreenClosed(bundleOf(), "sc_read_book_subscription21")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val window = dialog?.window
        // Needs the fragment to be shown as a dialog, since window!! throws otherwise. Content
        // then draws behind the system bars, and the status bar inset is added back as padding on
        // frameLayout and linearLayout2.
        WindowCompat.setDecorFitsSystemWindows(window!!, false)
        val windowInsetsController =
            dialog?.window?.let { WindowCompat.getInsetsController(it, binding.dialogContainer) }
        windowInsetsController?.apply {
            // Both bar types are hidden; with this behaviour, a swipe shows them only briefly.
            hide(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars())
            systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // keep the muted background video from taking audio focus
            binding.videoView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE)
        }


        // SETTING FULL SCREEN
        val w = dialog?.window
        if (w != null) {
            // Back presses on the dialog still go to the key listener below, which consumes
            // KEYCODE_BACK.
            isCancelable = true
            w.setBackgroundDrawable(ColorDrawable(Color.WHITE))
            // The window fills the whole screen, with a white background behind the layout.
            w.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }




        binding.frameLayout.applyInsetter {
            type(statusBars = true, navigationBars = false) {
                padding()
            }
        }
        binding.linearLayout2.applyInsetter {
            type(statusBars = true, navigationBars = false) {
                padding()
            }
        }
        binding.btBack.setOnClickListener {
            goBack()
        }

        // A Success state with subscribed set shows a toast. It then navigates whenever
        // toNextScreenId is not -1, ignoring toNextScreenOnlyAfterSubscription, which goBack does
        // check. Otherwise it posts action_coins_subscribed and pops. A Success state without
        // data, or not subscribed, only hides the progress bar.
        viewModel.subscriptionState.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.Success -> {
                    it.data?.let { data ->
                        if (data.subscribed) {
                            lifecycleScope.launch {
                                context?.toast(R.string.activated_subscription)
                                if (args.toNextScreenId != -1) {
                                    lifecycleScope.safeLaunch {
                                        navigateToNext()
                                    }
                                } else {
                                    lifecycleScope.launch {
                                        activity?.supportFragmentManager?.setFragmentResult("action_coins_subscribed", bundleOf())
                                        // Only when place is "reading_locked" and the book has an
                                        // id is the view model asked to reduce that book's timer,
                                        // and this happens before the pop.
                                        args.book?.bookId?.let { bookId ->
                                            if (args.place == "reading_locked") viewModel.reduceTimerByHalf(bookId)
                                        }
                                        delay(100)
                                        controller.popBackStack()
                                    }
                                }
                            }
                        }
                    }
                    binding.progressBar3.isVisible = false
                }

                // The progress bar hides at once, but the three purchase views become clickable
                // again only after 1000 ms, undoing the isClickable = false set by the plan taps.
                Status.Error -> {
                    binding.progressBar3.isVisible = false
                    lifecycleScope.launch {
                        delay(1000)
                        binding.vgPrice2Weekly.isClickable = true
                        binding.vgPrice2Annual.isClickable = true
                        binding.btContinue.isClickable = true
                    }
                }

                Status.Loading -> {
                    binding.progressBar3.isVisible = true
                }
            }
        }

        // The price section is filled only when both the weekly product and its pricing info are
        // present. The annual block becomes visible only when an annual product and its full price
        // period text are both available.
        viewModel.contentState.asLiveData().observe(viewLifecycleOwner, handleResourceData { data ->
            binding.btContinueContainer.isVisible = true
            val weeklyProduct = data.weeklyProduct
            val m = data.weeklyProductPricingInfoViewData
            if (weeklyProduct != null && m != null) {
                val annualProduct = data.annualProduct
                val y = data.annualProductPricingInfoViewData
                weeklyProduct.product?.product?.let { weekly ->
                    val annual = annualProduct?.product?.product
                    context?.applicationContext?.let { c->
                        timer?.cancel()
                        timer = ChapterLockCountDownTimer(this).also { t-> t.start() }
                        val subscriptionOptions =
                            weekly.subscriptionOptions
                        // With a free trial on the weekly plan, the trial length is shown as a
                        // plural week count. For example, periodValue 1 selects the singular form
                        // of number_of_week with 1 as the argument. Without a trial, the
                        // introductory price and its period text are shown.
                        if (subscriptionOptions?.freeTrial != null) {
                            m.secondaryPlanInfo?.periodValue?.let { pv ->
                                binding.tvPrice2FirstWeek.text = resources.getQuantityString(R.plurals.number_of_week,
                                    pv, pv)
                            }

                            binding.tvStartFreeTrial.text = getString(R.string.start_trial_for)
                        } else {
                            val w = m.getIntroductoryPricePeriodWithNumber(requireContext())
                            m.secondaryPlanInfo?.let { b ->
                                binding.tvPrice2FirstWeek.text =
                                    getString(R.string.price_for_period2,
                                        b.priceFormatted,
                                        w)
                            }

                        }
                        binding.tvPrice2SubscriptionPrice.text =
                            getString(R.string.price_per_period2,
                                weekly.price,
                                m.getFullPricePeriod(c))
                        if (annual != null) {

                            val yy = y?.getFullPricePeriod(c)
                            if (yy != null) {
                                binding.tvPrice2Year.text =
                                    getString(R.string.save_vs_year2, yy.replaceFirstChar {
                                        it.uppercase()
                                    }, annual.price)
                                binding.tvPrice2SubscriptionPrice2.text =
                                    getString(R.string.price_per_year,
                                        annual.price,
                                        yy)
                                binding.vgPrice2Annual.isVisible = true
                            }
                        }
                    }



                    // Shown whenever the weekly product exists, even if the context was null or
                    // the annual block stayed hidden.
                    binding.tvHeader.isVisible = true

                }
            }

            // Rows fill the six promo views by position. Rows past index 5 are ignored, and promo
            // views without a row keep their layout content.
            data.list.forEachIndexed { index, row ->
                when (index) {
                    0 -> {
                        binding.promo1.setImage(row.image)
                        binding.promo1.setTitleText(row.title)
                    }

                    1 -> {
                        binding.promo2.setImage(row.image)
                        binding.promo2.setTitleText(row.title)
                    }

                    2 -> {
                        binding.promo3.setImage(row.image)
                        binding.promo3.setTitleText(row.title)
                    }
                    3 -> {
                        binding.promo4.setImage(row.image)
                        binding.promo4.setTitleText(row.title)
                    }
                    4 -> {
                        binding.promo5.setImage(row.image)
                        binding.promo5.setTitleText(row.title)
                    }
                    5 -> {
                        binding.promo6.setImage(row.image)
                        binding.promo6.setTitleText(row.title)
                    }
                }
            }
            binding.line1.isVisible = true
            binding.line2.isVisible = true

        })

        // Both observers are registered and these args copied into the view model before
        // fetchContent is called.
        viewModel.book = args.book
        viewModel.chapter = args.chapter
        viewModel.place = args.place
        viewModel.type = args.type
        viewModel.source = args.source

        viewModel.fetchContent()

        // Continue and the weekly block buy with false, while the annual block passes true. The
        // weekly tap disables the annual block, the annual tap disables the weekly block and
        // Continue, and Continue disables nothing.
        binding.btContinue.setDebouncingOnClickListener {
            val activity = activity
            if (activity != null) {
                binding.progressBar3.isVisible = true
                viewModel.purchaseItem(activity, false)
            }

        }
        binding.vgPrice2Weekly.setDebouncingOnClickListener {
            val activity = activity
            if (activity != null) {
                binding.progressBar3.isVisible = true
                binding.vgPrice2Annual.isClickable = false
                viewModel.purchaseItem(activity, false)
            }

        }
        binding.vgPrice2Annual.setDebouncingOnClickListener {
            val activity = activity
            if (activity != null) {
                binding.progressBar3.isVisible = true
                binding.vgPrice2Weekly.isClickable = false
                binding.btContinue.isClickable = false
                viewModel.purchaseItem(activity, true)
            }

        }

        // The three legal text views open fixed documents through openLink.
        binding.textView27.setOnClickListener {
            openLink("https://legal.example/documents/subscription-terms.html")
        }
        binding.textView25.setOnClickListener {
            openLink("https://legal.example/documents/privacy-policy.html")
        }
        binding.textView22.setOnClickListener {
            openLink("https://legal.example/documents/terms-of-use.html")
        }
        (activity as? MainWrapperActivity)?.updateStatusBarColor(ContextCompat.getColor(view.context,
            R.color.white))

        // Both the down and up events of the back key are consumed by returning true. goBack runs
        // only on ACTION_UP, so one press triggers it once.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_UP) goBack()
                true
            } else false
        }

        val displayMetrics: DisplayMetrics = resources.displayMetrics
        // The glare slides right by the screen width divided by 2.1. On a 1080 px wide screen,
        // that is about 514 px, covered at constant speed in 1500 ms.
        val x: Float = (displayMetrics.widthPixels / 2.1).toFloat()
        val slide = TranslateAnimation(0f, x, 0f, 0f)
        slide.duration = 1500
        slide.interpolator = LinearInterpolator()
        // Assigned before onStart runs, so the glare loop there finds a non-null animation.
        glareAnimation = slide
        glareAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(arg0: Animation) {}
            override fun onAnimationRepeat(arg0: Animation) {
                // Do nothing.
            }

            // Hiding at the end keeps the glare from resting at its final position until the loop
            // shows it again.
            override fun onAnimationEnd(arg0: Animation) {
                binding.glare.isVisible = false
            }
        })

        // Wider screens get these margins. A 1080x1800 screen gives 1800/1080 ≈ 1.67, which is at
        // most 1.7, so the margins are applied. A 1080x2340 screen gives about 2.17 and keeps the
        // layout's own margins.
        if (displayMetrics.heightPixels.toFloat() / displayMetrics.widthPixels <= 1.7) {
            binding.btContinue.margin(resources.getDimension(R.dimen._16ssp))
            binding.linearLayout2.margin(resources.getDimension(R.dimen._32ssp))
        }


        // The back button appears only after 3000 ms, and only if the fragment still has a context
        // at that moment.
        lifecycleScope.launch {
            delay(3000)
            if (context!=null)binding.btBack.isVisible = true
        }
        setStatusBarColor(android.R.color.transparent)
    }


    /**
     * Set in onViewCreated and read by the glare loop in onStart.
     */
    private var glareAnimation : TranslateAnimation? = null
}
