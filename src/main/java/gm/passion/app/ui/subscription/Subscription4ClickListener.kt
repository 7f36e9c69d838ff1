/*
 * Routes one click handler through several screens. classId picks a branch that casts target to a
 * concrete fragment or dialog and calls into it, so the two must be passed as a matching pair or
 * the cast throws ClassCastException at click time. Ids 0 and 5–8 go back, 1 and 4 dismiss a
 * dialog, 2 bookmarks and 3 invites. Any other id runs target as a callback.
 */
package gm.passion.app.ui.subscription

import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import gm.passion.app.ui.dialogs.need_help.NeedHelpDialogFragment
import gm.passion.app.ui.old_screens.comments.CommentsFragment
import gm.passion.app.ui.old_screens.invite.InviteFriendFragment
import gm.passion.app.ui.purchases.SubShopBenefitsDialogFragment
import gm.passion.app.ui.subscription.sub1_1.Subscription11Fragment
import gm.passion.app.ui.v2.fast_onboarding.WebFunnelSubBenefitsFullScreenDialog
import gm.passion.app.util.DebouncingOnClickListener

import kotlinx.coroutines.launch

import gm.passion.app.util.extensions.safeLaunch

/**
 * Click listener shared by several screens; [classId] selects which action runs on [target].
 */
class Subscription4ClickListener(
    val target: Any,
    val classId: Int,
) : DebouncingOnClickListener() {

    override fun doClick(view: View) {
        when (classId) {
            0 -> {
                val fragment = target as Subscription4Fragment
                fragment.goBack()
            }
            1 -> {
                val fragment = target as NeedHelpDialogFragment
                val questionAnalytics = fragment.viewModel.questionAnalytics
                // Logs the declined help offer before the dialog is dismissed.
                questionAnalytics.logQuestionAnswered("faq_more_help", "Need more help?", null, "No, Thanks", null)
                fragment.dismissAllowingStateLoss()
            }
            2 -> {
                val fragment = target as CommentsFragment
                val viewModel = fragment.viewModel
                val book = fragment.args.book
                // Runs on viewModelScope with the IO dispatcher, while the tooltip steps below go
                // ahead without waiting for it.
                viewModel.viewModelScope.safeLaunch(viewModel.ioDispatcher) {
                    viewModel.toggleBookmark(book)
                }
                // Shown at alpha 0 so the animation launched next starts from invisible.
                fragment.binding.bookmarkedTooltip.visibility = View.VISIBLE
                fragment.binding.bookmarkedTooltip.alpha = 0f
                fragment.lifecycleScope.launch {
                    fragment.playBookmarkedAnimation()
                }
            }
            3 -> {
                val fragment = target as InviteFriendFragment
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch(viewModel.ioDispatcher) {
                    viewModel.inviteFriend()
                }
            }
            // Id 4 only dismisses, and unlike id 1 it logs nothing here.
            4 -> (target as SubShopBenefitsDialogFragment).dismissAllowingStateLoss()
            5 -> {
                val fragment = target as NonPaidSubscriptionFragment
                fragment.goBack()
            }
            6 -> {
                val fragment = target as Subscription21Fragment
                fragment.goBack()
            }
            7 -> {
                val fragment = target as Subscription11Fragment
                fragment.goBack()
            }
            8 -> {
                val dialog = target as WebFunnelSubBenefitsFullScreenDialog
                dialog.goBack()
            }
            else -> {
                // Any other id expects a (View) -> Unit. The suppression covers the unchecked
                // function-type cast, and the clicked view is passed in.
                @Suppress("UNCHECKED_CAST")
                (target as (View) -> Unit).invoke(view)
            }
        }
    }
}
