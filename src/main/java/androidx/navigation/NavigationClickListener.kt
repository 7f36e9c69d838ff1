/*
 * Routes one View.OnClickListener to one of thirty handlers picked by an integer id. Each handler
 * casts the stored target to the type its id expects, then acts on it: it runs a navigation or ad
 * click helper, cancels a dialog, clears or masks a text field, dismisses a dialog fragment, or
 * pops or navigates up the back stack. The id and target are fixed at construction and never
 * change. The id must therefore match the target's runtime type, or the cast in onClick throws
 * ClassCastException. Many handlers first check that the host activity is alive, or that the nav
 * controller is still on the fragment's own destination, so a late or repeated tap does nothing.
 */
package androidx.navigation

import android.app.Application
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.facebook.internal.WebDialog
import com.facebook.login.DeviceAuthDialog
import com.google.android.material.textfield.ClearTextEndIconDelegate
import com.google.android.material.textfield.DropdownMenuEndIconDelegate
import com.google.android.material.textfield.PasswordToggleEndIconDelegate
import dev.chrisbanes.insetter.e
import gm.passion.app.R
import gm.passion.app.ui.auth.email.ForgotPasswordDialog
import gm.passion.app.ui.auth.welcome.WelcomeFragment
import gm.passion.app.ui.chapters.ChaptersListFragment
import gm.passion.app.ui.dialogs.InviteRewardDialog
import gm.passion.app.ui.dialogs.WelcomeOfferDialog
import gm.passion.app.ui.dialogs.exit.ExitScreenDialog
import gm.passion.app.ui.dialogs.welcome.WelcomeOfferDialogV2
import gm.passion.app.ui.language.LanguageSelectionDialogFragment
import gm.passion.app.ui.main.profile.become_writer.BecomeWriterFragment
import gm.passion.app.ui.old_screens.author.AuthorProfileFragment
import gm.passion.app.ui.old_screens.invite.InviteFriendFragment
import gm.passion.app.ui.old_screens.onboarding_promotion.OnboardingPromoteBookFragment
import gm.passion.app.ui.old_screens.tags.TagBooksListFragment
import gm.passion.app.ui.old_screens.tags.TagBooksListFragment2
import gm.passion.app.ui.old_screens.tags.TagBooksListFragment3
import gm.passion.app.ui.onboarding.OnBoardingActivity
import gm.passion.app.ui.onboarding.bubbles.BubbleGenresFragment
import gm.passion.app.ui.onboarding.language.OnboardingLanguageSelectionDialogFragment
import gm.passion.app.ui.purchases.MiniChaptersShopFragment
import gm.passion.app.ui.purchases.MiniShop2Dialog
import gm.passion.app.ui.purchases.three_subs_mini_shop.onboarding.ThreeSubscriptionsOnboardingDialog
import gm.passion.app.ui.rewards.daily_rewards.DailyRewardFullScreenDialog
import gm.passion.app.ui.v2.audio_books.chapters.AudioChaptersListFragment
import gm.passion.app.ui.v2.books.view_all.ViewAllV2Fragment
import kotlinx.coroutines.getGenreEnStringByName

// Shared click listener; classId selects which handler runs on the captured target.
class `Navigation$$ExternalSyntheticLambda0`(@JvmField val target: Any, @JvmField val classId: Int) : View.OnClickListener {

	/**
	 * Invoked on the main thread for each click. The whole dispatch is a single when over classId,
	 * and no state is shared between branches.
	 */
	override fun onClick(view: View) {
		when (classId) {
			// Ids 0 and 1 pass both the target and the clicked view to static helpers on
			// Navigation and MaxNativeAdView, and those helpers decide what happens.
			0 -> Navigation.`$r8$lambda$qqcnLEyLmsS2djZPHg_Oce8NotM`(target as NavDirections, view)
			1 -> MaxNativeAdView.`$r8$lambda$buuvcBhP0AKnDEQaTLFEAeBA8Lw`(target as MaxNativeAd, view)
			2 -> {
				val webDialog = target as WebDialog
				webDialog.cancel()
			}
			3 -> {
				val deviceAuthDialog = target as DeviceAuthDialog
				deviceAuthDialog.onCancel()
			}
			4 -> {
				val clearTextEndIconDelegate = target as ClearTextEndIconDelegate
				val editText = clearTextEndIconDelegate.editText
				// A delegate not yet attached to a field has a null editText, so the click is
				// ignored and the icon state is left as it is.
				if (editText != null) {
					val text = editText.text
					// text may be null, hence the safe call. The icon is refreshed afterwards so
					// it matches the now empty field.
					text?.clear()
					clearTextEndIconDelegate.refreshIconState()
				}
			}
			5 -> (target as DropdownMenuEndIconDelegate).showHideDropdown()
			6 -> {
				val passwordToggleEndIconDelegate = target as PasswordToggleEndIconDelegate
				val editText2 = passwordToggleEndIconDelegate.editText
				if (editText2 != null) {
					// The cursor position is read before the transformation method is swapped, so
					// that it can be put back afterwards.
					val selectionEnd = editText2.selectionEnd
					val editText3 = passwordToggleEndIconDelegate.editText
					// Toggle: a field currently masked by PasswordTransformationMethod becomes
					// plain text, and any other state, including no method at all, becomes masked.
					if (editText3 != null && editText3.transformationMethod is PasswordTransformationMethod) {
						passwordToggleEndIconDelegate.editText.transformationMethod = null
					} else {
						passwordToggleEndIconDelegate.editText.transformationMethod = PasswordTransformationMethod.getInstance()
					}
					// selectionEnd is -1 when the field has no selection, and then nothing is
					// restored. A cursor at 5 is put back at 5.
					if (selectionEnd >= 0) {
						passwordToggleEndIconDelegate.editText.setSelection(selectionEnd)
					}
					passwordToggleEndIconDelegate.refreshIconState()
				}
			}
			7 -> {
				val forgotPasswordDialog = target as ForgotPasswordDialog
				// The dialog is dismissed only while it is attached to an activity that is not
				// finishing. dismissAllowingStateLoss lets it close even after the host's state
				// has been saved.
				if (forgotPasswordDialog.activity != null) {
					val activity = forgotPasswordDialog.activity
					if (activity != null && !activity.isFinishing) {
						forgotPasswordDialog.dismissAllowingStateLoss()
					}
				}
			}
			8 -> {
				val welcomeFragment = target as WelcomeFragment
				// The header icon is disabled and the attempt is logged as "skip" before loginAnon
				// starts the anonymous login.
				welcomeFragment.binding.hvHeader.setIconEnabled(false)
				welcomeFragment.viewModel.authAnalytics.logLoginAttempt("skip")
				val welcomeViewModel = welcomeFragment.viewModel
				welcomeViewModel.loginAnon()
			}
			9 -> {
				val chaptersListFragment = target as ChaptersListFragment
				val nd = chaptersListFragment.controller.currentDestination
				// The pop happens only when the current destination is this fragment's own id. A
				// second tap that arrives after navigation has already moved on therefore cannot
				// pop an unrelated screen.
				if (nd != null && nd.id == R.id.chaptersListFragment) {
					chaptersListFragment.controller.popBackStack()
				}
			}
			10 -> {
				val inviteRewardDialog = target as InviteRewardDialog
				// Same attached-and-not-finishing guard as id 7.
				if (inviteRewardDialog.activity != null) {
					val activity2 = inviteRewardDialog.activity
					if (activity2 != null && !activity2.isFinishing) {
						inviteRewardDialog.dismissAllowingStateLoss()
					}
				}
			}
			11 -> {
				val welcomeOfferDialog = target as WelcomeOfferDialog
				if (welcomeOfferDialog.activity != null) {
					val activity3 = welcomeOfferDialog.activity
					if (activity3 != null && !activity3.isFinishing) {
						// The offer is claimed first. Next the activity's fragment manager
						// receives the closed result with the flag true, then the dialog posts an
						// empty result under the tooltip key, and only then is dismissal
						// requested.
						val welcomeOfferViewModel = welcomeOfferDialog.viewModel
						welcomeOfferViewModel.claimWelcomeOffer()
						val activity4 = welcomeOfferDialog.activity
						// The activity is read again and null-checked. If it is gone, the closed
						// result is skipped, but the empty result and the dismissal still run.
						activity4?.supportFragmentManager?.setFragmentResult(
							"key_welcome_offer_dialog_closed",
							bundleOf("param_welcome_offer_dialog_closed" to true)
						)
						welcomeOfferDialog.setFragmentResult("key_shown_reading_settings_tooltip_dialog", bundleOf())
						welcomeOfferDialog.dismissAllowingStateLoss()
					}
				}
			}
			12 -> {
				val exitScreenDialog = target as ExitScreenDialog
				// "close" is logged before finishAffinity, which finishes this activity and those
				// below it in the same task. A detached dialog has a null activity, so it still
				// logs but skips the finish.
				exitScreenDialog.viewModel.logReadNowQuestionAnswered("close")
				val activity5 = exitScreenDialog.activity
				activity5?.finishAffinity()
			}
			13 -> {
				val welcomeOfferDialogV2 = target as WelcomeOfferDialogV2
				if (welcomeOfferDialogV2.activity != null) {
					val activity6 = welcomeOfferDialogV2.activity
					if (activity6 != null && !activity6.isFinishing) {
						val welcomeOfferV2ViewModel = welcomeOfferDialogV2.viewModel
						// Works like id 11 but posts only the empty lock-overlay tooltip result,
						// through the fragment's own setFragmentResult rather than the activity's
						// fragment manager.
						welcomeOfferV2ViewModel.claimWelcomeOffer()
						welcomeOfferDialogV2.setFragmentResult("key_show_lock_overlay_tooltip", bundleOf())
						welcomeOfferDialogV2.dismissAllowingStateLoss()
					}
				}
			}
			14 -> {
				val languageSelectionDialogFragment = target as LanguageSelectionDialogFragment
				// Unlike the guarded cases, ids 14, 17 and 27 pop without checking the current
				// destination.
				languageSelectionDialogFragment.controller.popBackStack()
			}
			15 -> {
				val becomeWriterFragment = target as BecomeWriterFragment
				// This id moves back with navigateUp rather than popBackStack, and it does so
				// without a destination check.
				becomeWriterFragment.controller.navigateUp()
			}
			16 -> {
				val authorProfileFragment = target as AuthorProfileFragment
				val nd2 = authorProfileFragment.controller.currentDestination
				if (nd2 != null && nd2.id == R.id.authorProfileFragment) {
					authorProfileFragment.controller.navigateUp()
				}
			}
			17 -> {
				val inviteFriendFragment = target as InviteFriendFragment
				inviteFriendFragment.controller.popBackStack()
			}
			18 -> {
				val onboardingPromoteBookFragment = target as OnboardingPromoteBookFragment
				val onboardingPromoteBookViewModel = onboardingPromoteBookFragment.viewModel
				// The home-screen event is logged only while first_main_screen_appearance is still
				// true, and an unset flag counts as true. The pop runs either way.
				if (onboardingPromoteBookViewModel.configSharedPref.sharedPref.getBoolean("first_main_screen_appearance", true)) {
					onboardingPromoteBookViewModel.analytics.logHomeScreenShownNavigation("reading", source = "onboarding")
				}
				onboardingPromoteBookFragment.controller.popBackStack()
			}
			19 -> {
				val tagBooksListFragment = target as TagBooksListFragment
				val nd3 = tagBooksListFragment.controller.currentDestination
				// Ids 19 to 21 and 28 each compare against their own destination id. On a mismatch
				// the click has no effect.
				if (nd3 != null && nd3.id == R.id.tagBooksListFragment) {
					tagBooksListFragment.controller.popBackStack()
				}
			}
			20 -> {
				val tagBooksListFragment2 = target as TagBooksListFragment2
				val nd4 = tagBooksListFragment2.controller.currentDestination
				if (nd4 != null && nd4.id == R.id.tagBooksListFragment2) {
					tagBooksListFragment2.controller.popBackStack()
				}
			}
			21 -> {
				val tagBooksListFragment3 = target as TagBooksListFragment3
				val nd5 = tagBooksListFragment3.controller.currentDestination
				if (nd5 != null && nd5.id == R.id.tagBooksListFragment3) {
					tagBooksListFragment3.controller.popBackStack()
				}
			}
			22 -> {
				val bubbleGenresFragment = target as BubbleGenresFragment
				val chooseGenreViewModel = bubbleGenresFragment.viewModel
				// All steps that persist the genre choice share one try. A failure in any step
				// skips the rest and is caught, but the onboarding continuation below still runs.
				try {
					LinkedHashMap<Any?, Any?>()
					// Only genres marked selected are used. Their ids are saved first, then
					// onboarding is marked done, then their names are logged.
					val selectedGenres = chooseGenreViewModel.genreSelectedList.filter { it.selected }
					val selectedGenresIds = selectedGenres.map { it.genre.genreId }
					chooseGenreViewModel.saveSelectedGenresIds.invoke(selectedGenresIds)
					chooseGenreViewModel.markOnBoardingDone()
					val selectedGenreNames = selectedGenres.map { it.genre.name }
					chooseGenreViewModel.logGenresChooseStep(selectedGenreNames)
					val selectedGenres2 = chooseGenreViewModel.genreSelectedList.filter { it.selected }
					val selectedGenreNames2 = selectedGenres2.map { it.genre.name }
					chooseGenreViewModel.logLanguageSelection()
					// Prefer the fragment's context over the application context when available
					var context = chooseGenreViewModel.getApplication<Application>().applicationContext
					// weakFragment may be null or cleared, and the fragment may be detached with a
					// null context. In each of these cases the application context is kept.
					val weakReference = chooseGenreViewModel.weakFragment
					if (weakReference != null) {
						val bubbleGenresFragment2 = weakReference.get()
						if (bubbleGenresFragment2 != null) {
							val context2 = bubbleGenresFragment2.context
							if (context2 != null) {
								context = context2
							}
						}
					}
					val saveSelectedGenreNames = chooseGenreViewModel.saveSelectedGenreNames
					// Each selected genre's name goes through getGenreEnStringByName with the
					// chosen context, keeping the selection order. Sections then reload, and the
					// holder receives the full list, both selected and unselected entries.
					saveSelectedGenreNames.invoke(selectedGenres.map { getGenreEnStringByName(context, it.genre.name) })
					chooseGenreViewModel.reloadSections()
					val holder = chooseGenreViewModel.holder
					holder.updateList(chooseGenreViewModel.genreSelectedList)
				} catch (exception: Exception) {
					e(exception)
				}
				val activity7 = bubbleGenresFragment.activity
				// A host that is not an OnBoardingActivity gets no continuation at all.
				val onBoardingActivity = if (activity7 is OnBoardingActivity) activity7 else null
				if (onBoardingActivity != null) {
					// This use case decides between the fast flow and normalOnboardingFlow.
					if (onBoardingActivity.viewModel.isStartAdditionalFastOnboardingUseCase.invoke()) {
						val onBoardingViewModel = onBoardingActivity.viewModel
						val mpMarketingUserAttributionSharedPref = onBoardingViewModel.mpMarketingUserAttributionSharedPref
						// Attribution settings event is reported only once
						if (!mpMarketingUserAttributionSharedPref.sharedPref.getBoolean("key_is_attribution_settings_event_sent", false)) {
							mpMarketingUserAttributionSharedPref.setAttributionSettingsEventSent()
							onBoardingViewModel.settingsAnalytics.logAttributionFlowSettingsChanged("locale")
						}
						val onBoardingViewModel2 = onBoardingActivity.viewModel
						// getFastOnboardingFlow runs after the attribution check, whether or not
						// the event was sent on this click.
						onBoardingViewModel2.getFastOnboardingFlow()
					} else {
						onBoardingActivity.normalOnboardingFlow()
					}
				}
			}
			23 -> {
				val onboardingLanguageSelectionDialogFragment = target as OnboardingLanguageSelectionDialogFragment
				if (onboardingLanguageSelectionDialogFragment.activity != null) {
					val activity8 = onboardingLanguageSelectionDialogFragment.activity
					if (activity8 != null && !activity8.isFinishing) {
						// Same guard as id 7.
						onboardingLanguageSelectionDialogFragment.dismissAllowingStateLoss()
					}
				}
			}
			24 -> {
				val miniChaptersShopFragment = target as MiniChaptersShopFragment
				val nd6 = miniChaptersShopFragment.controller.currentDestination
				// Billing opens only while the shop is still the current destination, so a tap
				// landing after navigation has moved away does not start billing.
				if (nd6 != null && nd6.id == R.id.miniChaptersShopFragment) {
					val miniChaptersShopViewModel = miniChaptersShopFragment.viewModel
					miniChaptersShopViewModel.goToBillingScreen()
				}
			}
			25 -> {
				val miniShop2Dialog = target as MiniShop2Dialog
				val nd7 = miniShop2Dialog.controller.currentDestination
				// Same destination guard, applied to the second shop dialog.
				if (nd7 != null && nd7.id == R.id.miniShop2Dialog) {
					val miniShop2ViewModel = miniShop2Dialog.viewModel
					miniShop2ViewModel.goToBillingScreen()
				}
			}
			26 -> {
				val threeSubscriptionsOnboardingDialog = target as ThreeSubscriptionsOnboardingDialog
				// Going back is left to the dialog's own goBack.
				threeSubscriptionsOnboardingDialog.goBack()
			}
			27 -> {
				val dailyRewardFullScreenDialog = target as DailyRewardFullScreenDialog
				dailyRewardFullScreenDialog.controller.popBackStack()
			}
			28 -> {
				val audioChaptersListFragment = target as AudioChaptersListFragment
				val nd8 = audioChaptersListFragment.controller.currentDestination
				if (nd8 != null && nd8.id == R.id.audioChaptersListFragment) {
					audioChaptersListFragment.controller.popBackStack()
				}
			}
			else -> {
				// Every id outside 0 to 28, including negatives, lands here. A wrong id then shows
				// up as a ClassCastException unless the target really is a ViewAllV2Fragment.
				val viewAllV2Fragment = target as ViewAllV2Fragment
				viewAllV2Fragment.goBack()
			}
		}
	}
}
