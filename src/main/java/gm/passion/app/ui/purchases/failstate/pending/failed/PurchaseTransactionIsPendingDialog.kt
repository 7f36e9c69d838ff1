/*
 * Shows a non-cancelable dialog that tells the user a purchase is still pending, drawn with
 * Compose inside a ComposeView. The first content callback dismisses the dialog, and the other two
 * do nothing. When the view is created, it registers the screen with the navigation logger, clears
 * a stored preference flag and logs a message-shown event. When the view is destroyed, it removes
 * the same screen name, so the add and remove calls pair up across the view lifecycle. The view
 * model is used here only to reach these three collaborators.
 */
package gm.passion.app.ui.purchases.failstate.pending.failed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PurchaseTransactionIsPendingDialog : Hilt_PurchaseTransactionIsPendingDialog() {
    private val viewModel: PurchaseTransactionIsPendingDialogViewModel by viewModels()
    private val controller by lazy { findNavController() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed when the
            // view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PendingDialogContent(
                    {
                        // Dismiss only while the host activity is still alive
                        if (activity != null) {
                            // The activity property is re-read into a local so the null check can
                            // smart-cast it.
                            val currentActivity = activity
                            if (currentActivity != null && !currentActivity.isFinishing) {
                                // Allowing state loss lets the dismissal go through even after the
                                // fragment's state has been saved.
                                dismissAllowingStateLoss()
                            }
                        }
                    },
                    NoOpAction,
                    NoOpAction,
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The screen name must match the one added in onViewCreated exactly, or the entry is never
        // removed.
        viewModel.navListLoggerManager.removeScreen("Transaction Is Pending Modal")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navListLoggerManager.addScreen("Transaction Is Pending Modal")
        // Clearing this flag here means the pending-transaction modal request counts as handled
        // once shown. The apply call writes asynchronously.
        viewModel.profileConfigSharedPref.sharedPref.edit()
            .putBoolean("key_should_show_pending_transaction_complete_modal", false)
            .apply()
        viewModel.messageAnalytics.logMessageShown(
            "transaction_pending",
            "Transaction Pending",
            "failState",
            null,
            "Okay",
        )

        dialog?.window?.apply {
            // Sets the fragment's isCancelable, so back presses and outside touches do not close
            // the dialog.
            isCancelable = false
            // The transparent window background leaves only the Compose content visible. The
            // layout spans the full width, and the height wraps the content.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(MATCH_PARENT, WRAP_CONTENT)
        }
    }
}
