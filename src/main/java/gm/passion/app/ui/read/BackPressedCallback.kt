package gm.passion.app.ui.read

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import gm.passion.app.R
import gm.passion.app.ui.chapters.ChaptersListFragment
import gm.passion.app.ui.dialogs.need_help.NeedHelpDialogFragment
import gm.passion.app.ui.language.LanguageSelectionDialogFragment
import gm.passion.app.ui.old_screens.invite.InviteFriendFragment
import gm.passion.app.ui.old_screens.onboarding_promotion.OnboardingPromoteBookFragment
import gm.passion.app.ui.old_screens.tags.TagBooksListFragment
import gm.passion.app.ui.onboarding.bubbles.BubbleGenresFragment
import gm.passion.app.ui.onboarding.language.OnboardingLanguageSelectionDialogFragment
import gm.passion.app.ui.purchases.MiniChaptersShopFragment
import gm.passion.app.ui.purchases.MiniShop2Dialog
import gm.passion.app.ui.purchases.PurchasesFragment2
import gm.passion.app.ui.purchases.SubShopBenefitsDialogFragment
import gm.passion.app.ui.purchases.mini_subscriptions.MiniSubscriptionShopV2Dialog
import gm.passion.app.ui.purchases.three_subs_mini_shop.ThreeSubscriptionsMiniShopDialog
import gm.passion.app.ui.purchases.three_subs_mini_shop.onboarding.ThreeSubscriptionsOnboardingDialog
import gm.passion.app.ui.read.report.ReportIssueFragment
import gm.passion.app.ui.read.unlock.UnlockOverlayBenefitsDialogFragment
import gm.passion.app.ui.read_now.FullScreenOneBookRecommendationFragment
import gm.passion.app.ui.settings.config_list.EditTextDialog
import gm.passion.app.ui.subscription.NonPaidSubscriptionFragment
import gm.passion.app.ui.subscription.Subscription21Fragment
import gm.passion.app.ui.subscription.Subscription4Fragment
import gm.passion.app.ui.subscription.sub1_1.Subscription11Fragment
import gm.passion.app.ui.v2.audio_books.ListenAudioBookFragment
import gm.passion.app.ui.v2.audio_books.chapters.AudioChaptersListFragment
import gm.passion.app.ui.v2.auth.welcome.WelcomeV2Fragment
import gm.passion.app.ui.v2.books.book_preview.BookPreviewFragmentV2
import gm.passion.app.ui.v2.books.view_all.ViewAllV2Fragment
import gm.passion.app.ui.v2.books.view_all.library.ViewAllLibraryV2Fragment

/**
 * Created enabled, so while registered it receives every back press and the default back behaviour
 * does not run. A branch that does nothing still consumes the press. classId selects the branch,
 * and each branch hard-casts fragment, so a classId that does not match the fragment's type throws
 * ClassCastException.
 */
class BackPressedCallback(
    private val fragment: Fragment,
    private val classId: Int
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        // Every value outside 0 to 28, negatives included, falls to the else branch and is treated
        // as ViewAllLibraryV2Fragment.
        when (classId) {
            0 -> { // ReadChapterFragment: custom goBack method
                (fragment as ReadChapterFragment).goBack()
            }
            1 -> { // ChaptersListFragment: pop back only while ChapterContentsListFragment is the current destination
                (fragment as ChaptersListFragment).apply {
                    // With any other destination, or none, nothing pops and the press is still
                    // consumed. Cases 4, 5, 6 and 25 follow the same rule.
                    if (controller.currentDestination?.id == R.id.ChapterContentsListFragment) {
                        controller.popBackStack()
                    }
                }
            }
            // dismissAllowingStateLoss still dismisses after the fragment's state has been saved,
            // where a plain dismiss would throw IllegalStateException.
            2 -> { // NeedHelpDialogFragment: dismiss the dialog
                (fragment as NeedHelpDialogFragment).dismissAllowingStateLoss()
            }
            3 -> { // LanguageSelectionDialogFragment: pop back in language dialog
                (fragment as LanguageSelectionDialogFragment).apply {
                    // Unlike the other controller cases, this pops without checking the current
                    // destination.
                    controller.popBackStack()
                }
            }
            4 -> { // InviteFriendFragment: pop back only while InviteFriendFragment is the current destination
                (fragment as InviteFriendFragment).apply {
                    if (controller.currentDestination?.id == R.id.InviteFriendFragment) {
                        controller.popBackStack()
                    }
                }
            }
            5 -> { // OnboardingPromoteBookFragment: pop back only while onboardingHomeFragment is the current destination
                (fragment as OnboardingPromoteBookFragment).apply {
                    if (controller.currentDestination?.id == R.id.onboardingHomeFragment) {
                        controller.popBackStack()
                    }
                }
            }
            6 -> { // TagBooksListFragment: pop back only while tagViewAllFragment is the current destination
                (fragment as TagBooksListFragment).apply {
                    if (controller.currentDestination?.id == R.id.tagViewAllFragment) {
                        controller.popBackStack()
                    }
                }
            }
            7 -> { // BubbleGenresFragment: back press is consumed without action
                (fragment as BubbleGenresFragment).apply {
                }
            }
            8 -> { // OnboardingLanguageSelectionDialogFragment: dismiss if activity still active
                (fragment as OnboardingLanguageSelectionDialogFragment).apply {
                    // The null check is what excludes a detached fragment: without an activity,
                    // activity?.isFinishing is null, and null != true alone would pass. A
                    // finishing activity skips the dismiss and the press is consumed.
                    if (activity != null && activity?.isFinishing != true) dismissAllowingStateLoss()
                }
            }
            9 -> { // MiniChaptersShopFragment: send goBack to viewModel
                (fragment as MiniChaptersShopFragment).apply {
                    // Cases 9, 10, 11 and 13 forward the press to the view model; nothing is
                    // popped or dismissed here directly.
                    viewModel.goBack()
                }
            }
            10 -> { // MiniShop2Dialog: send goBack to viewModel
                (fragment as MiniShop2Dialog).apply {
                    viewModel.goBack()
                }
            }
            11 -> { // PurchasesFragment2: send goBack to viewModel
                (fragment as PurchasesFragment2).apply {
                    viewModel.goBack()
                }
            }
            12 -> { // SubShopBenefitsDialogFragment: dismiss this dialog
                (fragment as SubShopBenefitsDialogFragment).dismissAllowingStateLoss()
            }
            13 -> { // MiniSubscriptionShopV2Dialog: send goBack to viewModel
                (fragment as MiniSubscriptionShopV2Dialog).apply {
                    viewModel.goBack()
                }
            }
            14 -> { // ThreeSubscriptionsMiniShopDialog: use custom goBack method
                (fragment as ThreeSubscriptionsMiniShopDialog).apply {
                    goBack()
                }
            }
            15 -> { // ThreeSubscriptionsOnboardingDialog: use custom goBack method
                (fragment as ThreeSubscriptionsOnboardingDialog).apply {
                    goBack()
                }
            }
            16 -> { // ReportIssueFragment: go back, then log the "Close" answer
                (fragment as ReportIssueFragment).apply {
                    // goBack runs before the event is logged, so an exception from goBack skips
                    // the "Close" answer.
                    goBack()
                    viewModel.questionAnalytics.logQuestionAnswered("report_story", "Help us understand why are you reporting this?",
                        null, "Close", null)
                }
            }
            17 -> { // UnlockOverlayBenefitsDialogFragment: dismiss dialog on back press
                (fragment as UnlockOverlayBenefitsDialogFragment).dismissAllowingStateLoss()
            }
            18 -> { // FullScreenOneBookRecommendationFragment: close screen only while the scroll view is enabled
                (fragment as FullScreenOneBookRecommendationFragment).apply {
                    // While the scroll view is disabled the press is consumed and the screen stays
                    // open.
                    if (binding.scroll.isEnabled) {
                        closeScreen()
                    }
                }
            }
            19 -> { // EditTextDialog: dismiss the edit dialog
                (fragment as EditTextDialog).dismissAllowingStateLoss()
            }
            20 -> { // NonPaidSubscriptionFragment: use custom goBack method
                (fragment as NonPaidSubscriptionFragment).apply {
                    goBack()
                }
            }
            21 -> { // Subscription21Fragment: use custom goBack method
                (fragment as Subscription21Fragment).apply {
                    goBack()
                }
            }
            22 -> { // Subscription4Fragment: use custom goBack method
                (fragment as Subscription4Fragment).apply {
                    goBack()
                }
            }
            23 -> { // Subscription11Fragment: use custom goBack method
                (fragment as Subscription11Fragment).apply {
                    goBack()
                }
            }
            24 -> { // ListenAudioBookFragment: close audio book if audioBookDetailsFragment is current destination
                (fragment as ListenAudioBookFragment).apply {
                    if (controller.currentDestination?.id == R.id.audioBookDetailsFragment) {
                        // The exit is logged before the pop and only when the pop happens; a press
                        // from any other destination logs nothing.
                        playerViewModel.logChapterClosedExit()
                        controller.popBackStack()
                    }
                }
            }
            25 -> { // AudioChaptersListFragment: pop back only while chappterContentsListFragment is the current destination
                (fragment as AudioChaptersListFragment).apply {
                    if (controller.currentDestination?.id == R.id.chappterContentsListFragment) {
                        controller.popBackStack()
                    }
                }
            }
            26 -> { // WelcomeV2Fragment: custom back press handler
                (fragment as WelcomeV2Fragment).apply {
                    handleBackPressed()
                }
            }
            27 -> { // BookPreviewFragmentV2: custom goBack method
                (fragment as BookPreviewFragmentV2).apply {
                    goBack()
                }
            }
            28 -> { // ViewAllV2Fragment: custom goBack method
                (fragment as ViewAllV2Fragment).apply {
                    goBack()
                }
            }
            else -> { // ViewAllLibraryV2Fragment: custom goBack method
                (fragment as ViewAllLibraryV2Fragment).apply {
                    goBack()
                }
            }
        }
    }
}
