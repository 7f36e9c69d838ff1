/*
 * Runs the sign-in welcome screen: it shows the Compose WelcomeScreen, starts a Facebook, Google
 * or email login, and moves on once the view model reports success. Facebook results come back
 * through callbackManager to loginFacebook, and Google results come back through onActivityResult
 * to loginGoogle. Anonymous login comes from handleBackPressed. Each path ends in viewModel.state,
 * which onViewCreated observes to start the next activity. callbackManager is created in
 * onCreateView, so a Facebook click can only happen after the view exists.
 */
package gm.passion.app.ui.v2.auth.welcome

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app
import dagger.hilt.android.AndroidEntryPoint
import gm.passion.app.R
import gm.passion.app.ui.main.MainWrapperActivity
import gm.passion.app.ui.onboarding.OnBoardingActivity
import gm.passion.app.ui.v2.compose.welcome.WelcomeScreen
import gm.passion.app.util.extensions.handleResourceData
import gm.passion.app.util.extensions.toast
import gm.passion.app.util.extensions.trimNavArgsBundle

@AndroidEntryPoint
class WelcomeV2Fragment : Hilt_WelcomeV2Fragment() {

    private val viewModel: WelcomeV2ViewModel by viewModels()

    /**
     * Created again in each onCreateView. Reading it before then throws, because it is lateinit.
     */
    private lateinit var callbackManager: CallbackManagerImpl

    /**
     * Resolved on first use, so it is only read after the fragment is inside a nav host.
     */
    private val controller by lazy {
        findNavController()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Enabled from the start, so every system back press goes to handleBackPressed instead of
        // the default pop. Passing this fragment as owner removes the callback when the fragment
        // is destroyed.
        val callback = object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPressed()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onStart() {
        super.onStart()
        viewModel.screensAnalytics.logScreenDisplayed(bundleOf().trimNavArgsBundle(), SCREEN_NAME)
        view?.let { setupEdgeToEdgeMode(requireActivity(), it) }
    }

    override fun onStop() {
        super.onStop()
        val args = bundleOf()
        viewModel.screensAnalytics.logScreenClosed(args, SCREEN_NAME)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The same manager is passed to logInWithReadPermissions below, so Facebook results reach
        // this callback.
        callbackManager = CallbackManagerImpl()
        LoginManager.getInstance().registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    viewModel.loginFacebook(result)
                }

                // A cancelled login does nothing: no toast and no view-model call.
                override fun onCancel() {}

                override fun onError(error: FacebookException) {
                    // An error with a null message is dropped silently.
                    error.message?.let { context?.toast(it) }
                }
            }
        )

        return ComposeView(requireContext()).apply {
            // Disposes the composition together with the view's lifecycle, so a recreated view
            // builds a fresh one.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Collection is tied to the fragment's lifecycle, not viewLifecycleOwner.
                val state by viewModel.contentState.collectAsStateWithLifecycle(
                    lifecycleOwner = this@WelcomeV2Fragment
                )

                WelcomeScreen(
                    state.data,
                    onContinueWithFacebook = {
                        viewModel.authAnalytics.logLoginAttempt("facebook")
                        viewModel.logOnboardingLoginStartStep("facebook")
                        LoginManager.getInstance().logInWithReadPermissions(
                            this@WelcomeV2Fragment,
                            callbackManager,
                            listOf("public_profile", "email")
                        )
                    },
                    onContinueWithGoogle = {
                        viewModel.authAnalytics.logLoginAttempt("google")
                        viewModel.logOnboardingLoginStartStep("google")
                        val activity = requireActivity()
                        val context = viewModel.getApplication<Application>().applicationContext
                        // Fails early if the default Firebase app is missing
                        Firebase.app
                        val googleSignInClient = GoogleSignIn.getClient(
                            activity,
                            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                .requestIdToken(context.getString(R.string.default_web_client_id))
                                .build()
                        )
                        val signInIntent = googleSignInClient.signInIntent
                        startActivityForResult(signInIntent, GOOGLE_SIGN_REQUEST_CODE)
                    },
                    onSingUpWithEmail = {
                        if (controller.currentDestination?.id == R.id.welcomeV2Fragment) {
                            // The destination check skips taps made after navigation has already
                            // left this fragment. Without it, navigate would throw, because this
                            // action id is not found from another destination.
                            viewModel.logOnboardingLoginStartStep("mail")
                            viewModel.authAnalytics.logLoginAttempt("email")
                            controller.navigate(R.id.action_welcomeV2Fragment_to_loginFragment)
                        }
                    },
                    onCloseClick = {
                        handleBackPressed()
                    }
                )
            }
        }
    }

    private fun handleBackPressed() {
        // Logged on every call, even when the fragment is detached and the method returns on the
        // next line.
        viewModel.logOnboardingLoginStartStep("x")
        val activity = activity ?: return
        // At task root there is no screen behind this one, so the user is logged in anonymously
        // and the state observer handles what follows. Otherwise the activity is finished, which
        // returns to whatever started it.
        if (activity.isTaskRoot) {
            viewModel.authAnalytics.logLoginAttempt("skip")
            viewModel.loginAnon()
        } else {
            activity.finish()
        }
    }

    /**
     * Hides the bottom navigation and gives the navigation bar a white color while this screen is
     * shown.
     */
    override fun handleSystemBars() {
        hideBottomNavigation()
        activity?.window?.let { setStatusBarLightText(it, false) }
        activity?.window?.navigationBarColor = ContextCompat.getColor(requireContext(), R.color.white)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked, so a cancelled or failed Google sign-in also reaches
        // loginGoogle, with whatever data came back, possibly null.
        if (requestCode == GOOGLE_SIGN_REQUEST_CODE) {
            viewModel.loginGoogle(data)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed. Blank
        // error strings produce no toast.
        viewModel.state.asLiveData().observe(viewLifecycleOwner, handleResourceData(
            onError = { error ->
                if (error.isNotBlank()) {
                    context?.toast(error)
                }
            },
            onSuccess = { data ->
                if (data.authenticated && controller.currentDestination?.id == R.id.welcomeV2Fragment) {
                    if (viewModel.configPref.isOnBoardingDisplayed()) {
                        viewModel.analytics.logHomeScreenShownNavigation("authorization_screen")
                        MainWrapperActivity.start(requireContext())
                        activity?.finish()
                    } else {
                        OnBoardingActivity.start(requireContext())
                        activity?.finish()
                    }
                }
            }
        ))
    }

    companion object {
        private const val SCREEN_NAME = "sc_auth_screen_v2"
        /**
         * Must match the check in onActivityResult. Only the Google sign-in intent uses it.
         */
        private const val GOOGLE_SIGN_REQUEST_CODE: Int = 10001
    }
}
