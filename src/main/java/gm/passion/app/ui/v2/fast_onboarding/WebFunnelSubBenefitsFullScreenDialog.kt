/*
 * Shows a full-screen white dialog that plays a looping background video, fills up to six benefit
 * rows from the view model's content state and repeats a sliding glare animation while it is
 * visible. onCreateView inflates the layout and packs its children into a
 * FrChaptersMiniShopBinding, and the rest of the code reaches the views under that binding's field
 * names. onStart and onStop are a pair: the first starts the video, the glare loop and the shown
 * log, and the second stops all three. The back key, the back dispatcher and two close views all
 * lead to goBack. After that, onDestroyView either navigates to the welcome offer dialog or posts
 * a closed result to the activity's fragment manager.
 */
package gm.passion.app.ui.v2.fast_onboarding

import android.app.Dialog
import android.content.Context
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
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings

import dagger.hilt.android.AndroidEntryPoint

import dev.chrisbanes.insetter.applyInsetter

import gm.passion.app.R
import gm.passion.app.databinding.FrChaptersMiniShopBinding
import gm.passion.app.ui.main.MainWrapperActivity
import gm.passion.app.ui.purchases.views.SubscriptionRow4View
import gm.passion.app.util.extensions.handleResourceData
import gm.passion.app.util.extensions.margin
import gm.passion.app.util.extensions.safeLaunch
import gm.passion.app.util.extensions.setDebouncingOnClickListener
import gm.passion.app.util.extensions.trimNavArgsBundle

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@AndroidEntryPoint
class WebFunnelSubBenefitsFullScreenDialog : Hilt_WebFunnelSubBenefitsFullScreenDialog() {

    /**
     * Only onCreateView sets this. The binding getter throws if it is read before then.
     */
    private var _binding: FrChaptersMiniShopBinding? = null
    private val binding get() = _binding!!
    // The binding's classId 2 shape holds the video and the six benefit rows under these names.
    private val video get() = binding.tvViewAll as VideoView
    /**
     * The cast throws a ClassCastException if the binding field holds some other view type.
     */
    private fun row(v: View) = v as SubscriptionRow4View
    /**
     * The loop started in onStart is cancelled before each restart and again in onStop, so only
     * one glare loop runs at a time.
     */
    private var animationJob: Job? = null
    /**
     * Built in onViewCreated, which runs before the first onStart that starts this animation.
     */
    private var glareAnimation: android.view.animation.TranslateAnimation? = null
    private val viewModel: WebFunnelSubBenefitsFullScreenViewModel by viewModels()
    /**
     * Lazy, so findNavController runs only when first needed, inside the block launched from
     * onDestroyView.
     */
    private val controller by lazy { findNavController() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is registered with this fragment as lifecycle owner. It therefore handles
        // back only while the fragment is at least started, and it is removed when the fragment is
        // destroyed.
        val callback = object : OnBackPressedCallback(true) {

            override fun handleOnBackPressed() {
                goBack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, to take effect.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return Dialog(requireActivity(), R.style.Theme_NonPaidSubscription)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fr_web_funnel_sub_benefits, container, false)

        // Looks up a required child view, failing with the name of the missing id
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val topImage = requireChild<ImageView>(R.id.iv_web_funnel_close)
        val firstList = requireChild<LinearLayout>(R.id.ll_web_funnel_continue)
        val contentContainer = requireChild<ConstraintLayout>(R.id.cl_web_funnel_content)
        // The inflated root is itself the ConstraintLayout. It is passed to the binding twice, as
        // root and as a named field.
        val dialogContainer = view as ConstraintLayout
        val frameLayout = requireChild<FrameLayout>(R.id.inputContainer)
        val secondImage = requireChild<ImageView>(R.id.iv_web_funnel_glare)
        val line = requireChild<LinearLayout>(R.id.line1)
        val secondList = requireChild<LinearLayout>(R.id.ll_web_funnel_rows_2)
        val thirdList = requireChild<LinearLayout>(R.id.ll_web_funnel_rows_3)
        val progressBar = requireChild<ProgressBar>(R.id.pb_web_funnel)
        val row1 = requireChild<SubscriptionRow4View>(R.id.row_web_funnel_benefit_1)
        val row2 = requireChild<SubscriptionRow4View>(R.id.row_web_funnel_benefit_2)
        val row3 = requireChild<SubscriptionRow4View>(R.id.row_web_funnel_benefit_3)
        val row4 = requireChild<SubscriptionRow4View>(R.id.row_web_funnel_benefit_4)
        val row5 = requireChild<SubscriptionRow4View>(R.id.row_web_funnel_benefit_5)
        val row6 = requireChild<SubscriptionRow4View>(R.id.row_web_funnel_benefit_6)
        val firstText = requireChild<TextView>(R.id.tv_web_funnel_title)
        val secondText = requireChild<TextView>(R.id.tv_web_funnel_subtitle)
        val thirdImage = requireChild<ImageView>(R.id.iv_web_funnel_pass)
        val videoView = requireChild<VideoView>(R.id.vv_web_funnel_background)

        // The arguments are positional. Swapping two views of the same type would still compile
        // but would bind the wrong fields.
        _binding = FrChaptersMiniShopBinding(
            dialogContainer, topImage, firstList, contentContainer, dialogContainer,
            frameLayout, secondImage, line, secondList, thirdList, progressBar,
            row1, row2, row3, row4, row5, row6, firstText, secondText, thirdImage, videoView
        )
        return dialogContainer
    }

    override fun onDestroyView() {
        viewModel.navListLoggerManager.removeScreen("WebFunnelSubBenefits")
        // Rotation and other recreations skip the follow-up, so it runs only on a real close. A
        // null activity also passes, since null != true. lifecycleScope belongs to the fragment,
        // not the view, so the launched block outlives the view being torn down here.
        if (activity?.isChangingConfigurations != true) lifecycleScope.safeLaunch {
            if (viewModel.shouldOpenWelcomeOfferDialog()) {
                controller.navigate(
                    R.id.welcomeOfferDialogFragment,
                )
            } else {
                // Listeners for this key on the activity's fragment manager receive a bundle
                // holding that same key set to true.
                activity?.supportFragmentManager?.setFragmentResult(
                    "key_web_funnel_sub_benefits_dialog_closed",
                    bundleOf("key_web_funnel_sub_benefits_dialog_closed" to true)
                )
            }
        }
        super.onDestroyView()


    }

    override fun onPause() {
        super.onPause()
        video.pause()
    }

    override fun onResume() {
        super.onResume()
        // Resuming and then starting restarts playback that onPause halted. The URI was already
        // set in onStart, which runs first.
        video.resume()
        video.start()
    }

    /**
     * Dismisses only while an activity is attached and not finishing. dismissAllowingStateLoss
     * lets the dialog close even after instance state has been saved.
     */
    private fun goBack() {
        if (activity != null) {
            if (activity?.isFinishing == false) {
                dismissAllowingStateLoss()
            }

        }
    }

    override fun onStart() {
        super.onStart()
        context?.let {
            // Points at a raw resource of this package through an android.resource URI. The URI is
            // set again on every start because onStop calls stopPlayback.
            val path = "android.resource://" + it.packageName + "/2131951635"
            video.setVideoURI(Uri.parse(path))
            // Looping is set once the MediaPlayer passed to the prepared listener exists.
            video.setOnPreparedListener {
                it.isLooping = true
            }
        }

        // Cancels any earlier loop so that repeated starts do not stack loops.
        animationJob?.cancel()
        binding.ivCoinDouble.startAnimation(glareAnimation)
        // This scope is not tied to the lifecycle, so only the cancel in onStop ends the loop.
        // Every 3000 ms the glare is shown and the 1500 ms slide restarts. onAnimationEnd hides
        // it, so it stays hidden for about 1500 ms of each cycle.
        animationJob = CoroutineScope(Dispatchers.Main).launch {
            while (isActive) {
                glareAnimation?.let {
                    binding.ivCoinDouble.visibility = View.VISIBLE
                    binding.ivCoinDouble.startAnimation(it)
                    delay(3000)
                }
            }
        }
        // Paired with logScreenClosed in onStop under the same screen name.
        viewModel.screensAnalytics.logScreenDisplayed(null.trimNavArgsBundle(), "sc_web_funnel_sub_benefits_screen")
    }


    override fun onStop() {
        super.onStop()
        animationJob?.cancel()
        video.stopPlayback()
        viewModel.screensAnalytics.logScreenClosed(bundleOf(), "sc_web_funnel_sub_benefits_screen")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navListLoggerManager.addScreen("WebFunnelSubBenefits")
        // Marks the dialog as shown. apply writes asynchronously.
        viewModel.configSharedPref.sharedPref.edit()
            .putBoolean("key_web_funnel_sub_benefits_dialog_shown", true).apply()
        viewModel.infoMessageAnalytics.logMessageShown(
            "web_funnel_sub_benefits",
            "You Have Premium Features in Passion",
            "webFunnelSubBenefits",
            null,
            "Continue / Close"
        )
        // Translucent status and system bar drawing let the content extend behind the status bar.
        dialog?.window?.addFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        )
        hideSystemUi(binding.emptyArea)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // AUDIOFOCUS_NONE stops VideoView from requesting audio focus, so other audio keeps
            // playing. The call exists only from API 26, hence the version check.
            video.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE)
        }
        dialog?.window?.let { window ->
            isCancelable = true
            // A white background and MATCH_PARENT on both axes make the dialog fill the screen.
            window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        }

        binding.rootView.applyInsetter {
            // Only keyboard insets become a margin on the root. Status and navigation bar insets
            // are left out, so the content can sit behind those bars.
            type(navigationBars = false, statusBars = false, ime = true) {
                margin()
            }
        }
        binding.imageView17.setOnClickListener {
            goBack()
        }

        // Held weakly, so the view model does not keep a destroyed fragment alive.
        viewModel.weakFragment = WeakReference(this)

        // Observing through viewLifecycleOwner stops updates once the view is destroyed. List
        // items map by index to the six rows: index 0 goes to product2 and index 5 to
        // tvSubscriptionBannerHeader. Items past index 5 are ignored. A list of four fills only
        // the first four rows and leaves the last two unchanged.
        viewModel.contentState.asLiveData().observe(viewLifecycleOwner, handleResourceData {
            with(binding) {
                btLearnMoreSubscription.visibility = View.VISIBLE
                it.list.forEachIndexed { index, item ->

                    when(index) {

                        0 -> {
                            row(product2).setImage(item.image)
                            row(product2).setTitleText(item.title)
                        }
                        1 -> {
                            row(product3).setImage(item.image)
                            row(product3).setTitleText(item.title)
                        }
                        2 -> {
                            row(tvHeader).setImage(item.image)
                            row(tvHeader).setTitleText(item.title)
                        }
                        3 -> {
                            row(tvSnackBarText).setImage(item.image)
                            row(tvSnackBarText).setTitleText(item.title)
                        }
                        4 -> {
                            row(tvSubHeader).setImage(item.image)
                            row(tvSubHeader).setTitleText(item.title)
                        }
                        5 -> {
                            row(tvSubscriptionBannerHeader).setImage(item.image)
                            row(tvSubscriptionBannerHeader).setTitleText(item.title)
                        }
                    }
                }
                ivBar.visibility = View.VISIBLE
                lockOverlay.visibility = View.VISIBLE
            }
        })

        // Results reach the UI only through contentState, observed above.
        lifecycleScope.launch { viewModel.fetchContent() }
        binding.snackbarTopContainer.setDebouncingOnClickListener {
            activity?.let {
                goBack()
            }
        }

        (activity as? MainWrapperActivity)
            ?.updateStatusBarColor(
                ContextCompat.getColor(view.context, R.color.web_funnel_status_bar)
            )
        // Acts on the back key's ACTION_UP and consumes it. ACTION_DOWN returns false, so each
        // press calls goBack once.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                goBack()
                true
            } else false
        }
        val screenWidth = resources.displayMetrics.widthPixels
        val screenHeight = resources.displayMetrics.heightPixels
        // True when height divided by width is at most 1.7, which means a relatively short screen.
        // For example, 1080×1920 gives 1.78 (false), while 1200×1920 gives 1.6 (true) and adds the
        // extra top margin below.
        val isVeryLongScreen = (screenHeight.toFloat() / screenWidth) <= 1.7
        // The glare slides from x 0 to screenWidth/2.1 in 1500 ms at constant speed. On a screen
        // 1080 px wide that is about 514 px.
        glareAnimation = android.view.animation.TranslateAnimation(
            0f, (screenWidth / 2.1).toFloat(), 0f, 0f
        ).apply {
            duration = 1500
            interpolator = android.view.animation.LinearInterpolator()
        }
        glareAnimation?.setAnimationListener(object : android.view.animation.Animation.AnimationListener {
            override fun onAnimationStart(animation: android.view.animation.Animation?) {
            }

            override fun onAnimationEnd(animation: android.view.animation.Animation?) {
                // Hides the glare after each slide until the loop in onStart shows it again.
                binding.ivCoinDouble.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: android.view.animation.Animation?) {}
        })
        if (isVeryLongScreen) {
            binding.snackbarTopContainer.margin(topMargin = resources.getDimension(R.dimen.rewards_list_end_margin))
        }

        setStatusBarColor(android.R.color.transparent)
    }
}
