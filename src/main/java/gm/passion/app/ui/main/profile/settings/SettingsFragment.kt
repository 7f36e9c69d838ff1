/*
 * Builds the profile settings screen: buttons lead to other destinations, policy webviews, a
 * subscriptions page, a cache-clear dialog and a user-ID copy action with a sliding popup. View
 * model flows for visibility flags, cache size, preferred language and navigation requests become
 * LiveData observed with viewLifecycleOwner, so updates stop when the view is destroyed. The
 * binding exists only between onCreateView and onDestroyView. onViewCreated attaches every
 * listener and observer before asking the view model to fetch language, account-settings state and
 * cache size.
 */
package gm.passion.app.ui.main.profile.settings

import gm.passion.app.util.extensions.dpToPx
import gm.passion.app.util.extensions.setDebouncingOnClickListener
import gm.passion.app.util.extensions.handleResourceData
import gm.passion.app.util.extensions.trimNavArgsBundle
import gm.passion.app.util.extensions.safeLaunch
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import android.widget.TextView
import com.google.android.material.switchmaterial.SwitchMaterial
import gm.passion.app.ui.v2.views.ViewHeaderCollapsedView

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.auth.FirebaseAuth

import dagger.hilt.android.AndroidEntryPoint

import dev.chrisbanes.insetter.applyInsetter

import gm.passion.app.R
import gm.passion.app.databinding.FrSettingsBinding
import gm.passion.app.models.WebviewScreenType

import kotlinx.coroutines.delay

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {
    /**
     * Resolved lazily on first use, after the fragment is attached to a navigation host, and
     * reused after that.
     */
    val controller by lazy {
        findNavController()
    }
    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter below throws a
     * null-pointer exception if used outside that window.
     */
    var _binding: FrSettingsBinding? = null
    private val binding get() = _binding!!
    val viewModel by viewModels<SettingsViewModel>()
    /**
     * Read once when the fragment is constructed, so it is null when no user is signed in and does
     * not follow later sign-in changes.
     */
    val userID: String? = FirebaseAuth.getInstance().currentUser?.uid

    override fun handleSystemBars() {
        makeContentFullscreen()
        hideBottomNavigation()
        context?.let {
            // The status bar color is set only while the fragment has a context; otherwise this
            // step is skipped.
            setStatusBarColor(ContextCompat.getColor(it, R.color.white))
        }
        setNavBarBackgroundColor()
        activity?.window?.let { setStatusBarLightText(it, false) }
    }

    override fun logAddScreenToPlaceList() {
        // Uses the same label as the removal below, so the remove call undoes this add.
        viewModel.navListLoggerManager.addScreen("Profile Settings")
    }

    override fun logRemoveScreenFromPlaceList() {
        viewModel.navListLoggerManager.removeScreen("Profile Settings")
    }

    /**
     * The webview destination receives the screen type under the "screen" key, so it must read
     * that key.
     */
    fun navToPolicy(screenType: WebviewScreenType) {
        controller.navigate(
            R.id.webviewScreenFragment,
            bundleOf("screen" to screenType)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FrSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val bundle = null.trimNavArgsBundle()
        // Shares the "sc_settings_screen" name with the close event in onStop, so each start and
        // stop yields a matching display/close pair, including when the app goes to the background
        // and returns.
        viewModel.screensAnalytics.logScreenDisplayed(bundle, "sc_settings_screen")
    }


    override fun onStop() {
        super.onStop()
        val bundle = bundleOf()
        viewModel.screensAnalytics.logScreenClosed(bundle, "sc_settings_screen")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding views after its view is
        // destroyed.
        _binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.tvUserId as TextView).text = userID
        // Adds a margin equal to the status-bar inset, so the popup slides in below the status
        // bar.
        binding.copyPopup.applyInsetter {
            type(statusBars = true) {
                margin()
            }
        }
        binding.btAccountSettings.setOnClickListener {
            controller.navigate(R.id.accountSettingsFragment)
        }

        binding.btPrivacyPolicy.setOnClickListener {
            navToPolicy(WebviewScreenType.PRIVACY_POLICY)
        }
        binding.btTermsConditions.setOnClickListener {
            navToPolicy(WebviewScreenType.TOS)
        }
        (binding.btSubTerms as View).setOnClickListener {
            navToPolicy(WebviewScreenType.SUBSCRIPTION_POLICY)
        }

        (binding.hvTitleHeader as ViewHeaderCollapsedView).setNavButtonCallback {
            controller.navigateUp()
        }

        binding.btManageSubs.setOnClickListener {
            openLink("http://play.google.com/store/account/subscriptions")
        }

        binding.btRedeemSubscription.setOnClickListener {
            controller.navigate(R.id.redeemFragment)
        }

        binding.btClearCache.setOnClickListener { v ->
            val context = v.context
            // Only the positive button clears the cache; the negative button just closes the
            // dialog.
            MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_Style)
                .setMessage(context.getString(R.string.sure_clear_cache))
                .setPositiveButton(R.string.yes) { _, _ ->
                    viewModel.clearCache()
                }.setNegativeButton(
                    context
                        .getString(R.string.no)
                ) { dialogInterface, _ ->
                    if (v.context != null) {
                        dialogInterface.dismiss()
                    }
                }
                .show()

        }

        (binding.btUserId as View).setOnClickListener {
            (binding.btUserId as View).isEnabled = false
            val clipboard =
                context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("text", userID)
            clipboard.setPrimaryClip(clip)

            // Held in a local value so the animation code does not read it through the binding
            // again.
            val copyPopup = binding.copyPopup
            // The button was disabled just before this launch and is re-enabled only in the hide
            // animation's end action, so repeated taps cannot start overlapping slide sequences.
            // The end action reads _binding because the view may already be destroyed by then.
            lifecycleScope.safeLaunch {
                copyPopup
                    .animate()
                    .translationY(0f)
                    .setDuration(300L)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .withStartAction {
                        copyPopup.isVisible = true
                    }
                // The 300 ms show animation runs without blocking, so the popup stays fully
                // visible for about 1.7 seconds before the hide starts.
                delay(2000)
                // Slides the popup up by 100 dp in pixels; for example, at a density of 3.0 it
                // moves to -300f, out of view above its resting position.
                copyPopup
                    .animate()
                    .translationY(-copyPopup.dpToPx(100f).toFloat())
                    .setDuration(300L)
                    .setInterpolator(
                        AccelerateDecelerateInterpolator()
                    )
                    .withEndAction {
                        copyPopup.isVisible = false
                        (_binding?.btUserId as? View)?.isEnabled = true
                    }
            }

        }

        (binding.switchNotifications as SwitchMaterial).isChecked = viewModel.sharedPref.areNotificationsEnabled()
        (binding.switchNotifications as SwitchMaterial).setOnCheckedChangeListener { compoundButton, _ ->
            viewModel.setNotificationsEnabled(compoundButton.isChecked())
        }

        // Uses a debounced listener so rapid taps do not open the language dialog more than once.
        binding.btPreferredLanguage.setDebouncingOnClickListener {
            viewModel.navigateToChangeLanguageDialog()
        }

        // Each visibility observer shows or hides its button according to the Boolean it receives.
        viewModel.showAccountSettings.asLiveData().observe(viewLifecycleOwner, handleResourceData {
            binding.btAccountSettings.isVisible = it
        })

        viewModel.showRedeem.asLiveData().observe(viewLifecycleOwner, handleResourceData {
            binding.btRedeemSubscription.isVisible = it
        })

        viewModel.showPreferredLanguage.asLiveData().observe(viewLifecycleOwner, handleResourceData {
            binding.btPreferredLanguage.isVisible = it
        })

        viewModel.cacheSizeFlow.asLiveData().observe(viewLifecycleOwner, handleResourceData { cacheSize ->
            binding.tvCacheSize.text = cacheSize.total
        })

        // Maps a language code to its display name. For example, "pt" shows Portuguese, while any
        // unlisted code such as "ja" falls through to English.
        viewModel.preferredLanguage.asLiveData().observe(viewLifecycleOwner, handleResourceData { locale ->
            (binding.tvPreferredLanguage as TextView).text = requireContext().getString(
                when (locale) {
                    "cs" -> R.string.czech
                    "fr" -> R.string.french
                    "de" -> R.string.german
                    "hi" -> R.string.hindi
                    "hu" -> R.string.hungarian
                    "in" -> R.string.indonesian
                    "it" -> R.string.italian
                    "nl" -> R.string.dutch
                    "pl" -> R.string.polish
                    "pt" -> R.string.portuguese
                    "es" -> R.string.spanish
                    "ko" -> R.string.korean
                    "tr" -> R.string.turkish
                    "th" -> R.string.thai
                    "ro" -> R.string.romanian
                    "bg" -> R.string.bulgarian
                    "sr" -> R.string.serbian
                    else -> R.string.english
                }
            )
        })

        // Each emission is split into a destination id and an arguments bundle.
        viewModel.navigationState.asLiveData().observe(viewLifecycleOwner, handleResourceData { (destinationId, args) ->
            // Navigate only while this screen is still the current destination
            if (controller.currentDestination?.id == R.id.settingsFragment) {
                controller.navigate(destinationId, args)
            }
        })

        // These fetches run after all observers are attached, and again each time the view is
        // recreated.
        viewModel.fetchSelectedLanguage()
        viewModel.fetchAccountSettingsShowState()
        viewModel.fetchCacheSizeState()
    }

}
