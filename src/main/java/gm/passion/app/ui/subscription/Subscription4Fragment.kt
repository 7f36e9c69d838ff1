/*
 * Shows a full-screen subscription offer as a dialog fragment, with a looping background video and
 * a glare that sweeps across a view every five seconds. onViewCreated copies the navigation args
 * into the view model, starts the content and screen-settings fetches, and passes state, content
 * and continue-button clicks to Subscription4ViewCreatedHandler, each source with its own index.
 * onStart and onStop pair up video playback, the repeating glare job and the screen-displayed and
 * screen-closed analytics, while onPause and onResume only pause and resume the video. The system
 * back callback, the dialog key listener and the back button all call goBack, which logs the close
 * and then navigates on or pops the back stack.
 */
package gm.passion.app.ui.subscription

import gm.passion.app.util.extensions.safeLaunch
import gm.passion.app.util.extensions.toBundle
import gm.passion.app.util.extensions.setDebouncingOnClickListener
import gm.passion.app.util.extensions.trimNavArgsBundle
import gm.passion.app.util.extensions.margin
import gm.passion.app.util.extensions.handleResourceData

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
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
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import dagger.hilt.android.AndroidEntryPoint

import dev.chrisbanes.insetter.applyInsetter

import gm.passion.app.R
import gm.passion.app.databinding.FrSubscription4Binding
import gm.passion.app.shared.core.purchases.models.MPPurchaseSessionScreenState
import gm.passion.app.ui.main.MainWrapperActivity

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class Subscription4Fragment : Hilt_Subscription4Fragment() {
    internal val viewModel: Subscriptions4ViewModel by viewModels()
    internal val args: Subscription4FragmentArgs by navArgs()
    /**
     * Built near the end of onViewCreated, which runs before onStart first plays it, and reused
     * for every sweep.
     */
    internal var glareAnimation: TranslateAnimation? = null
    /**
     * Kept so that onStop, and any new start, can cancel the running glare loop.
     */
    private var animationJob: Job? = null

    internal val controller by lazy {
        findNavController()
    }

    private var _binding: FrSubscription4Binding? = null
    /**
     * Reading this before onCreateView has set _binding throws.
     */
    internal val binding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is enabled from the start and registered with this fragment as owner, so
        // back presses reach goBack only while the fragment is at least started.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        // A new dialog on the host activity with the no-action-bar theme, which onViewCreated
        // later stretches to full screen.
        return Dialog(requireActivity(), R.style.AppTheme_NoActionBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FrSubscription4Binding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        // Saves this screen as the last viewed one and removes the same name that onViewCreated
        // added to the navigation list.
        viewModel.configPref.saveLastViewedScreen()
        viewModel.navListLoggerManager.removeScreen("Premium Access Subscription")
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Only the video pauses here; the glare loop keeps running until onStop.
        binding.videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.videoView.resume()
    }

    override fun onStart() {
        super.onStart()
        context?.let {
            // Background video from the raw resources
            val uri =
                Uri.parse("android.resource://${it.packageName}/2131951635")

            binding.videoView.setVideoURI(uri)

            binding.videoView.setOnPreparedListener { mediaPlayer ->
                // Automatically play and loop when ready
                mediaPlayer.isLooping = true
                mediaPlayer.start()
            }
        }

        // This has to run on every start, because onStop cancels the job.
        startAnimationRepeatingJob()

        // Uses the same screen name as the closed event in onStop, with the navigation args turned
        // into a trimmed bundle.
        viewModel.screensAnalytics.logScreenDisplayed(
            args.toBundle().trimNavArgsBundle(),
            "sc_read_book_subscription4"
        )
    }

    override fun onStop() {
        super.onStop()
        animationJob?.cancel()
        // stopPlayback releases the player, which is why onStart sets the video URI again rather
        // than relying on resume.
        binding.videoView.stopPlayback()
        viewModel.screensAnalytics.logScreenClosed(bundleOf(), "sc_read_book_subscription4")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.navListLoggerManager.addScreen("Premium Access Subscription")

        viewModel.fetchScreenSettingsInfo()

        dialog?.window?.addFlags(
            WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS or
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        )

        // A weak reference lets the view model reach this fragment without keeping it alive once
        // it is destroyed.
        viewModel.weakFragment = WeakReference(this)

        // Hide system bars
        hideSystemUi(binding.dialogContainer)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Don't take audio focus from other apps for the background video
            binding.videoView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE)
        }

        dialog?.also { dialog ->
            dialog.window?.also { window ->

                setCancelable(true)
                // A white background together with the MATCH_PARENT layout makes the dialog cover
                // the whole screen.
                window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
                // Set the dialog's window size to match its parent
                window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        }

        // Only the top status-bar inset becomes padding, so content sits below the status bar
        // while the bottom stays edge to edge.
        binding.frameLayout.applyInsetter {
            type(statusBars = true) {
                padding(vertical = false, top = true, bottom = false)
            }
        }

        binding.btBack.setOnClickListener {
            goBack()
        }

        // State, content and clicks all use one handler type, and each passes a different index
        // (0, 2, 3).
        viewModel.subscriptionState.observe(viewLifecycleOwner) { state ->
            Subscription4ViewCreatedHandler(this, 0)(state)
        }
        // The content flow is observed as LiveData tied to the view lifecycle, so updates stop
        // when the view is destroyed.
        viewModel.contentState.asLiveData().observe(viewLifecycleOwner, handleResourceData { content ->
            Subscription4ViewCreatedHandler(this, 2)(content)
        })

        // The args are copied into the view model before fetchContent is called, so anything it
        // reads from these fields holds this screen's values.
        viewModel.book = args.book
        viewModel.chapter = args.chapter
        viewModel.place = args.place
        viewModel.type = args.type
        viewModel.source = args.source

        viewModel.fetchContent()

        binding.btContinue.setDebouncingOnClickListener {
            Subscription4ViewCreatedHandler(this, 3)(it)
        }

        // Each label is underlined over its full text, from 0 to length, with no span flags.
        val termsText =
            SpannableString(resources.getString(R.string.fr_subscription1_terms_and_conditions)).apply {
                setSpan(
                    UnderlineSpan(),
                    0,
                    length,
                    0
                )
            }
        val privacyPolicyText =
            SpannableString(resources.getString(R.string.acc_privacy_policy)).apply {
                setSpan(
                    UnderlineSpan(),
                    0,
                    length,
                    0
                )
            }

        val tosText =
            SpannableString(resources.getString(R.string.actCreds_terms_of_use)).apply {
                setSpan(
                    UnderlineSpan(),
                    0,
                    length,
                    0
                )
            }

        binding.tvSubscriptionTerms.text = termsText
        binding.tvPrivacyPolicy.text = privacyPolicyText
        binding.tvTos.text = tosText

        // One listener type serves all three labels, and the index 0, 1 or 2 tells them apart.
        binding.tvSubscriptionTerms.setOnClickListener(DocumentLinkListener(this, 0))

        binding.tvPrivacyPolicy.setOnClickListener(DocumentLinkListener(this, 1))

        binding.tvTos.setOnClickListener(DocumentLinkListener(this, 2))

        ((activity as? MainWrapperActivity)).let {
            // The as? cast gives null under any other activity, and the ?. call then does nothing.
            it?.updateStatusBarColor(ContextCompat.getColor(view.context, R.color.white))
        }

        // Acting only on ACTION_UP runs goBack once per press instead of on both down and up.
        // Returning true for every key consumes all keys, back included, so no key can cancel the
        // dialog directly.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                goBack()
            }

            true
        }

        // The glare moves right by the screen width divided by 2.1 (for example 1080 px / 2.1 ≈
        // 514 px) over 1.5 s at constant speed.
        val animation = TranslateAnimation(
            0f,
            (resources.displayMetrics.widthPixels / 2.1).toFloat(),
            0f, 0f
        ).apply {
            duration = 1500
            interpolator = LinearInterpolator()
        }
        glareAnimation = animation
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })

        // Adjust the continue button margin on less elongated screens
        if (resources.displayMetrics.run {
                heightPixels.toFloat() / widthPixels
            } <= 1.7) {
            binding.btContinue.margin(resources.getDimension(R.dimen.size_16px))
        }

        setStatusBarColor(android.R.color.transparent)
    }

    /**
     * Logs a manual close first. A next-screen id other than -1 that is not held back until after
     * subscription wins; otherwise both the "back" condition and the default case pop this screen.
     */
    fun goBack() {
        viewModel.mpPurchaseAnalytics.logOfferClosed(
            "sc_read_book_subscription4",
            MPPurchaseSessionScreenState.MANUAL_CLOSED
        )

        if (args.toNextScreenId != -1 && !args.toNextScreenOnlyAfterSubscription) {
            navigateToNextScreen()
        } else if (args.condition == "back") {
            notifySubscriptionClosedOnBack()
        } else {
            notifySubscriptionFinished()
        }
    }

    private fun navigateToNextScreen() {
        lifecycleScope.safeLaunch {
            findNavController().navigate(args.toNextScreenId)
        }
    }

    private fun notifySubscriptionClosedOnBack() {
        lifecycleScope.launch {
            findNavController().popBackStack()
        }
    }

    private fun notifySubscriptionFinished() {
        lifecycleScope.launch {
            findNavController().popBackStack()
        }
    }

    // Replays the glare animation periodically until the job is cancelled
    private fun startAnimationRepeatingJob() {
        // Cancelling first keeps at most one loop alive if onStart runs again before onStop.
        animationJob?.cancel()
        // The first sweep starts at once; the loop then replays it at 5 s, 10 s, 15 s and so on,
        // and each 1.5 s sweep ends well before the next.
        binding.glare.startAnimation(glareAnimation)
        // This scope is not the fragment's lifecycle scope, so the loop ends only through the
        // cancel here or in onStop.
        animationJob = CoroutineScope(Dispatchers.Main).launch {
            while (true) {
                delay(5000)
                binding.glare.startAnimation(glareAnimation)
            }
        }
    }

}
