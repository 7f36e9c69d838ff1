/*
 * Runs the sign-in welcome screen, which offers Facebook, Google, Apple and email login. Each
 * button logs an attempt and starts its own flow. Google results come back through
 * onActivityResult and Facebook results through the registered Facebook callback, and both are
 * passed to the view model. The fragment observes the view model's state: an authenticated result
 * opens the main or onboarding activity, while any other outcome re-enables the buttons. The
 * binding is valid only between onCreateView and onDestroyView, and the screen-shown and
 * screen-closed analytics are paired in onStart and onStop.
 */
package gm.passion.app.ui.auth.welcome

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app

import dagger.hilt.android.AndroidEntryPoint

import dev.chrisbanes.insetter.applyInsetter

import gm.passion.app.R
import gm.passion.app.databinding.FrWelcomeBinding
import gm.passion.app.ui.main.MainWrapperActivity
import gm.passion.app.ui.onboarding.OnBoardingActivity
import gm.passion.app.util.DebouncingOnClickListener
import gm.passion.app.util.extensions.handleResourceData
import gm.passion.app.util.extensions.toast
import gm.passion.app.util.extensions.trimNavArgsBundle

@AndroidEntryPoint
class WelcomeFragment : Hilt_WelcomeFragment() {

    val viewModel: WelcomeViewModel by viewModels()

    private var _binding: FrWelcomeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has nulled _binding, so only
     * view-lifetime code may use it.
     */
    private val binding get() = _binding!!

    /**
     * Stays null until onViewCreated creates it, so onActivityResult's safe call skips Facebook
     * routing before then.
     */
    private var callbackManager: CallbackManager? = null

    /**
     * Lazy, so the NavController is looked up only on first use, once the fragment is attached to
     * its navigation graph.
     */
    private val controller by lazy { findNavController() }

    /**
     * The context and window checks skip the colour steps if the fragment is not attached.
     */
    override fun handleSystemBars() {
        hideBottomNavigation()
        context?.let {
            setStatusBarColor(ContextCompat.getColor(it, R.color.white))
        }
        setNavBarBackgroundColor()
        activity?.window?.let {
            setStatusBarLightText(it, false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result goes to Facebook's CallbackManager first, which dispatches it to the
        // callback registered in onViewCreated when it belongs to a Facebook login.
        callbackManager?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)

        // 10001 is the request code used when starting the Google sign-in intent below; the result
        // Intent, possibly null, is passed on unchanged.
        when (requestCode) {
            10001 -> {
                viewModel.loginGoogle(data)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FrWelcomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Paired with logScreenClosed in onStop under the same screen name.
        viewModel.screensAnalytics.logScreenDisplayed(bundleOf().trimNavArgsBundle(), "sc_auth_screen")
    }

    override fun onStop() {
        super.onStop()
        viewModel.screensAnalytics.logScreenClosed(bundleOf(), "sc_auth_screen")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the binding does not outlive the view hierarchy.
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Moves the header down by the status bar height using a margin.
        binding.hvHeader.applyInsetter {
            type(statusBars = true) {
                margin()
            }
        }

        // Unlike the Google and Apple buttons, this one is not disabled on click.
        binding.btFacebookAuth.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View?) {
                viewModel.authAnalytics.logLoginAttempt("facebook")

                LoginManager.getInstance()
                    .logInWithReadPermissions(
                        this@WelcomeFragment,
                        listOf("public_profile", "email"),
                    )
            }
        })

        binding.btGoogleAuth.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View?) {
                // Stays disabled until unlockViews runs after an error or an unauthenticated
                // result.
                view?.isEnabled = false
                viewModel.authAnalytics.logLoginAttempt("google")
                val activity = requireActivity()
                val applicationContext = viewModel.getApplication<Application>().applicationContext
                // Fails early if the default Firebase app has been deleted
                Firebase.app.options
                // Requesting an ID token needs the web client id; the result comes back to
                // onActivityResult with code 10001.
                startActivityForResult(
                    GoogleSignIn.getClient(
                        activity,
                        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                            .requestIdToken(
                                applicationContext.getString(
                                    R.string.default_web_client_id
                                )
                            )
                            .requestEmail()
                            .build()
                    )
                        .signInIntent, 10001
                )
            }
        })

        binding.btAppleAuth.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View?) {
                view?.isEnabled = false
                viewModel.authAnalytics.logLoginAttempt("apple")
                viewModel.loginApple(requireActivity())
            }
        })

        // Observed with viewLifecycleOwner, so callbacks stop once the view is destroyed and
        // unlockViews never touches a null binding.
        viewModel.state.asLiveData().observe(viewLifecycleOwner, handleResourceData(
            onError = {
                if (it.isNotBlank()) {
                    // Blank error messages re-enable the buttons without showing a toast.
                    context?.toast(it)
                }
                unlockViews()
            },
            onSuccess = {
                if (it.authenticated) {
                    // Acts only while this fragment is still the current destination, for example
                    // not after the user has moved to the email sign-in screen.
                    if (controller.currentDestination?.id == R.id.welcomeFragment) {
                        // If onboarding has been shown, the main activity opens; otherwise
                        // onboarding opens first. Either way this activity finishes so back does
                        // not return here.
                        if (viewModel.configPref.isOnBoardingDisplayed()) {
                            viewModel.analytics.logHomeScreenShownNavigation("authorization_screen")
                            MainWrapperActivity.start(requireContext())
                            activity?.finish()
                        } else {
                            OnBoardingActivity.start(requireContext())
                            activity?.finish()
                        }
                    }
                } else {
                    unlockViews()
                }
            }
        ))

        // Registered on the LoginManager singleton each time the view is created.
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance()
            .registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    viewModel.loginFacebook(loginResult)
                }

                // Cancel and error do nothing here; the Facebook button was never disabled, so
                // nothing needs unlocking.
                override fun onCancel() {
                }

                override fun onError(error: FacebookException) {
                }
            })

        binding.hvHeader.setNavButtonCallback { activity?.finish() }
        binding.btContinueWithEmail.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View?) {
                // Prevents navigating again if a tap arrives after navigation has already left
                // this destination.
                if (controller.currentDestination?.id == R.id.welcomeFragment) {
                    viewModel.authAnalytics.logLoginAttempt("email")
                    controller.navigate(R.id.signInFragment)
                }
            }
        })
        // Reads the hosting activity's "place" extra; when it is missing, an empty string is
        // logged instead.
        val place = activity?.intent?.getStringExtra("place")
        viewModel.analytics.analytics.logEvent("authorization_screen_shown", mapOf("place" to (place ?: "")))
    }

    /**
     * Shared by the error path and the unauthenticated-success path to re-enable the controls
     * disabled on click.
     */
    private fun unlockViews() {
        binding.btFacebookAuth.isEnabled = true
        binding.btGoogleAuth.isEnabled = true
        binding.btAppleAuth.isEnabled = true
        binding.hvHeader.isEnabled = true
    }
}
