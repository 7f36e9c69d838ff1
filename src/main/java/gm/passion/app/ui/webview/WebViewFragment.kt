/*
 * Shows a document or page inside an embedded WebView, choosing the title and URL from the
 * navigation argument `screen`. The view binding is inflated in onCreateView, and onViewCreated
 * then fills in the content through showLink. onStart and onStop log the screen being shown and
 * closed. The toolbar back button and the system back press both go through goBack, which pops the
 * navigation back stack.
 */
package gm.passion.app.ui.webview

import gm.passion.app.util.extensions.trimNavArgsBundle
import gm.passion.app.util.extensions.e
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import gm.passion.app.R
import gm.passion.app.databinding.WebviewBinding
import gm.passion.app.models.WebviewScreenType
import gm.passion.app.ui.base.BaseFragment

@AndroidEntryPoint
class WebViewFragment : Hilt_WebViewFragment() {
    /**
     * Written only in onCreateView and read through `binding`, which throws if it is read before
     * the view exists.
     */
    private var _binding: WebviewBinding? = null

    private val controller by lazy { findNavController() }
    private val args by navArgs<WebViewFragmentArgs>()
    private val viewModel by viewModels<WebviewViewModel>()

    /**
     * Shared by the toolbar button and the system back callback, so both exits post the same
     * result.
     */
    private fun goBack() {
        // Leaving the help center asks the previous screen to reopen the contact-us dialog
        if (args.screen == WebviewScreenType.HELP_CENTER) {
            // The result is posted on the activity's fragment manager with an empty bundle, so a
            // listener only gets the key as a signal.
            activity?.supportFragmentManager?.setFragmentResult(
                "key_open_contact_us_dialog",
                bundleOf()
            )
        }
        controller.popBackStack()
    }

    override fun handleSystemBars() {
        makeContentFullscreen()
        hideBottomNavigation()
        // Context and window are null-checked, so these calls are skipped when the fragment is not
        // attached.
        context?.let { ctx ->
            setStatusBarColor(ContextCompat.getColor(ctx, R.color.white))
        }
        setNavBarBackgroundColor()
        activity?.window?.let {
            setStatusBarLightText(it, false)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Passing `this` as lifecycle owner keeps the callback active only while the fragment is
        // started and removes it on destroy. While active, it replaces the default back handling
        // with goBack.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBack()
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = WebviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The navigation arguments are trimmed before logging. onStop pairs this with a close
        // event that carries an empty bundle.
        viewModel.screensAnalytics.logScreenDisplayed(args.toBundle().trimNavArgsBundle(), "sc_webview")
    }

    override fun onStop() {
        super.onStop()
        viewModel.screensAnalytics.logScreenClosed(bundleOf(), "sc_webview")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backButton.setOnClickListener {
            goBack()
        }

        // Any screen type not listed falls to `else`, which leaves both the title and the WebView
        // unset.
        when (args.screen) {
            WebviewScreenType.PRIVACY_POLICY -> {
                binding.titleText.setText(R.string.privacy_policy_title)
                showLink(
                    "https://documents.example/documents/PrivacyPolicy.docx.html"
                )
            }

            WebviewScreenType.TOS -> {
                binding.titleText.setText(R.string.terms_of_user)
                showLink(
                    "https://documents.example/documents/TermsOfUse.docx.html"
                )
            }

            WebviewScreenType.SUBSCRIPTION_POLICY -> {
                binding.titleText.setText(R.string.subscription_terms)
                showLink(
                    "https://documents.example/documents/SubscriptionTerms.docx.html"
                )
            }

            WebviewScreenType.SURVEY -> {
                binding.titleText.setText(R.string.share_your_feedback)
                // A missing key, or any exception while reading it, leaves the URL as an empty
                // string, which is still passed to showLink.
                var url = ""
                try {
                    url = viewModel.configSharedPref.sharedPref.getString("key_survey_link", null) ?: ""
                } catch (exception: Exception) {
                    e(exception)
                }
                showLink(url)
            }

            WebviewScreenType.HELP_CENTER -> {
                binding.titleText.setText(R.string.help_center)
                showLink("https://help.example/en")
            }

            // Uses the same title and URL as HELP_CENTER, but goBack posts its fragment result
            // only for HELP_CENTER.
            WebviewScreenType.PURCHASE_FAILED -> {
                binding.titleText.setText(R.string.help_center)
                showLink("https://help.example/en")
            }

            else -> {}
        }
    }

    /**
     * Needs the view to exist, because it reads `binding`. The plain WebViewClient keeps link
     * navigation inside this WebView rather than handing it to another app.
     */
    fun showLink(link: String) {
        binding.webView.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = WebViewClient()
        binding.webView.loadUrl(link)
    }

    private val binding: WebviewBinding
        get() = _binding!!
}
