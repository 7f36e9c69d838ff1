/*
 * Shows a bottom-sheet dialog asking the user to link a Facebook account, with Compose content
 * inside a ComposeView. Facebook login results go to the view model through a callback manager.
 * That manager is created in onCreateView and must be the same one passed to the login launch on
 * click. The fragment then watches two view model flows to post fragment results, dismiss itself
 * or navigate elsewhere. Whether the user has paid chooses both the subtitle text and the
 * analytics question id.
 */
package gm.passion.app.ui.v2.auth.link_facebook

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import dagger.hilt.android.AndroidEntryPoint
import gm.passion.app.R
import gm.passion.app.models.LinkFacebookAccountUiState
import gm.passion.app.ui.v2.compose.welcome.dialogs.link_facebook_account.LinkFacebookAccountBottomSheetScreen
import gm.passion.app.util.extensions.trimNavArgsBundle

@AndroidEntryPoint
class LinkFacebookAccountBottomSheetDialogFragment : Hilt_LinkFacebookAccountBottomSheetDialogFragment() {

	val viewModel: LinkFacebookAccountViewModel by viewModels()

	private val controller by lazy {
		findNavController()
	}

	/**
	 * Assigned on each onCreateView; the click handler reads it, so it exists before any login can
	 * start.
	 */
	lateinit var callbackManager: CallbackManagerImpl

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		callbackManager = CallbackManagerImpl()
		LoginManager.getInstance().registerCallback(callbackManager,
			object : FacebookCallback<LoginResult> {
				override fun onCancel() {
					// Cancel and error both go to the home action, which the navigationState
					// observer below carries out.
					viewModel.setNavigationState(R.id.action_linkFacebookAccountBottomSheet_to_homeFragment)
				}

				override fun onError(error: FacebookException) {
					viewModel.setNavigationState(R.id.action_linkFacebookAccountBottomSheet_to_homeFragment)
				}

				override fun onSuccess(result: LoginResult) {
					// Success only hands the result to the view model; this fragment does no
					// navigation here.
					viewModel.loginFacebook(result)
				}

			})

		return ComposeView(requireContext()).apply {
			// Ties disposal of the composition to the fragment's view lifecycle rather than to the
			// window.
			setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

			setContent {
				val contentUiState by viewModel.contentUiState.collectAsStateWithLifecycle(
					lifecycleOwner = this@LinkFacebookAccountBottomSheetDialogFragment
				)
				// Payers get the not_user subtitle; the same flag picks the payer or unpayer
				// question id in onViewCreated.
				val ctaResId = if (viewModel.isUserHavePaidFacebookLoginFlowUseCase.paramsConfigSharedPref.isFirstPurchaseEventSent()) {
					R.string.link_facebook_account_not_user_subtitle
				} else {
					R.string.link_facebook_account_subtitle
				}

				LinkFacebookAccountBottomSheetScreen(
					onLinkAccountClick = {
						viewModel.linkFbAccountQuestionAnswered("Link Facebook")
						viewModel.authAnalytics.logLoginAttempt("facebook")
						LoginManager.getInstance()
							.logInWithReadPermissions(this@LinkFacebookAccountBottomSheetDialogFragment,
								callbackManager,
								listOf("public_profile",
									"email"))
					},
					onCloseClick = {
						dialog?.dismiss()
						viewModel.linkFbAccountQuestionAnswered("Close")
					},
					subtitle = stringResource(
						ctaResId,
						// Fallback bonus until the reward data is available
						(contentUiState.data as LinkFacebookAccountUiState?)?.bonusCoins ?: 33
					)
				)
			}

		}
	}

	/**
	 * Facebook login may open another activity, which stops and restarts this fragment, so a close
	 * and a new display can be logged around it.
	 */
	override fun onStart() {
		super.onStart()
		viewModel.screensAnalytics.logScreenDisplayed(bundleOf().trimNavArgsBundle(), "sc_link_facebook_account")
	}

	override fun onStop() {
		super.onStop()
		viewModel.screensAnalytics.logScreenClosed(bundleOf(), "sc_link_facebook_account")
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		if (viewModel.isUserHavePaidFacebookLoginFlowUseCase.paramsConfigSharedPref.isFirstPurchaseEventSent()) {
			viewModel.mpQuestionsAnalytics.logQuestionShown(
				"fb_login_payer_reward",
				"Link Facebook account",
				"Link Facebook / Close",
				null,
				"option"
			)
		} else {
			viewModel.mpQuestionsAnalytics.logQuestionShown(
				"fb_login_unpayer_reward",
				"Link Facebook account",
				"Link Facebook / Close",
				null,
				"option"
			)
		}

		dialog?.let {
			it.window?.let { window ->
				isCancelable = true
				window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

				window.setLayout(
					MATCH_PARENT,
					WRAP_CONTENT
				)
			}
		}

		// Lays the view out again once shown, so the WRAP_CONTENT height is measured for the
		// window.
		dialog?.setOnShowListener { view.requestLayout() }

		// Non-null reward data posts a flag to the activity's fragment manager and an update
		// request to the parent, then dismisses. Allowing state loss keeps the dismiss from
		// throwing if state is already saved.
		viewModel.startGetNonPaidUserRewardFlow.asLiveData().observe(viewLifecycleOwner) { result ->
			if (result.data != null) {
				activity?.supportFragmentManager?.setFragmentResult(
					"key_handle_non_paid_user_facebook_login_reward",
					bundleOf("key_handle_non_paid_user_facebook_login_reward" to true)
				)

				setFragmentResult(
					"request_update",
					bundleOf("request_update_param" to true)
				)

				this.dismissAllowingStateLoss()
			}
		}

		viewModel.navigationState
			.asLiveData()
			.observe(
				viewLifecycleOwner
			) { result ->
				if (result.data != null) {
					setFragmentResult(
						"request_update",
						bundleOf("request_update_param" to true)
					)

					// Pops the sheet first, so the action id below is resolved from the
					// destination that becomes current after the pop.
					controller.popBackStack()

					// Expects data to be a Pair of an Int action id and a Bundle or null; any
					// other shape fails the casts.
					controller.navigate(
						(result.data as Pair<*, *>).first as Int,
						(result.data as Pair<*, *>).second as Bundle?
					)
				}
			}

		dialog?.setOnCancelListener {
			// Cancelling uses a different home action from the login cancel and error callbacks.
			viewModel.setNavigationState(R.id.action_dialog_link_facebook_account_to_nav_home_fragment)
		}
	}
}
