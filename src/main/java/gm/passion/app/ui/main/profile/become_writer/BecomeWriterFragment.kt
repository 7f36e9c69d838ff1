/*
 * Shows the writer web page in a JavaScript-enabled WebView, logs screen shown and closed events
 * on start and stop, and reports host-lookup failures through a NetworkErrorController. Its
 * WebView client keeps a loadFailed flag: onReceivedError sets it and shows the error view with a
 * retry that reloads the page, while onPageFinished reads it and then clears it.
 */
package gm.passion.app.ui.main.profile.become_writer

import gm.passion.app.util.extensions.trimNavArgsBundle
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import gm.passion.app.databinding.FragmentBecomeWriterBinding
import gm.passion.app.ui.main.NetworkErrorController

@AndroidEntryPoint
class BecomeWriterFragment : Hilt_BecomeWriterFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the non-null asserts below rely on
     * that window.
     */
    private var _binding: FragmentBecomeWriterBinding? = null
    private val viewModel by viewModels<BecomeWriterViewModel>()

    /**
     * Lazy, so requireActivity runs on first use in the WebView callbacks, not at construction,
     * when no activity is attached yet.
     */
    private val controller by lazy {
        NetworkErrorController(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentBecomeWriterBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not held while the fragment stays on the back
        // stack.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        viewModel.screensAnalytics.logScreenDisplayed(null.trimNavArgsBundle(), "sc_become_a_writer_screen")
    }

    override fun onStop() {
        super.onStop()
        viewModel.screensAnalytics.logScreenClosed(bundleOf(), "sc_become_a_writer_screen")
    }

    override fun handleSystemBars() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding!!.back.setOnClickListener {
            // Back steps through the page's own history first and leaves the screen only when no
            // history remains.
            if (_binding!!.webView.canGoBack()) _binding!!.webView.goBack()
            else findNavController().navigateUp()
        }

        _binding!!.webView.apply {
            settings.javaScriptEnabled = true
            setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))
            webViewClient = object : WebViewClient() {
                // onPageFinished also runs after a failed load, so this flag stops that call from
                // hiding the error view that was just shown.
                private var loadFailed = false

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Any successful load, including a retried one, hides the network error view.
                    if (!loadFailed) controller.setIsNetworkErrorVisible(false)
                    // Cleared after every finish, so the next load, such as a retry, starts
                    // unmarked.
                    loadFailed = false
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    // Only host-lookup failures count as a network error; any other error leaves
                    // the error view as it is.
                    if (error?.errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
                        loadFailed = true
                        controller.setIsNetworkErrorVisible(true)
                        controller.setNetworkRetry {
                            // Null-checked because the retry can run after onDestroyView has
                            // cleared the binding.
                            _binding?.webView?.loadUrl("https://app-host.example/writer")
                        }
                    }
                }
            }
            loadUrl("https://app-host.example/writer")
        }
    }

}
