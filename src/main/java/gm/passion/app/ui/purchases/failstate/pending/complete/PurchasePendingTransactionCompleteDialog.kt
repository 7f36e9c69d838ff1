/*
 * Shows a bottom modal telling the user a pending purchase has completed, drawn with Compose
 * inside the dialog's window. When the view is created, it registers the screen with the nav
 * logger, turns off the stored flag for showing this modal, and logs the message as shown. When
 * the view is destroyed, it unregisters the same screen name. Back presses and outside taps are
 * disabled, so the Okay callback dismisses it.
 */
package gm.passion.app.ui.purchases.failstate.pending.complete

import gm.passion.app.ui.v2.compose.theme.MelPlayTheme

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import gm.passion.app.R

@AndroidEntryPoint
class PurchasePendingTransactionCompleteDialog : Hilt_PurchasePendingTransactionCompleteDialog() {

    private val viewModel: PurchasePendingTransactionCompleteDialogViewModel by viewModels()
    private val controller: NavController by lazy {
        findNavController()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The composition is disposed when the view tree's lifecycle owner is destroyed, so it
        // follows the fragment's view lifecycle.
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                ShowBottomModalContainer()
            }
        }
    }

    @Composable
    fun ShowBottomModalContainer() {
        MelPlayTheme(shouldIncludeGradientBanner = false) {
            Column(
                modifier = Modifier
                    .bottomCornerRoundedClippedWithBackground()
                    .imePadding(),
            ) {
                // Dismisses only when the host activity exists and is not finishing;
                // dismissAllowingStateLoss avoids the exception a plain dismiss throws after state
                // is saved.
                ShowViewMoreProductsDescription(
                    description = requireContext().getString(R.string.purchases_failstate_pending_complete_tile_description),
                    onOkayClick = {
                        // Only dismiss while the hosting activity is still alive
                        activity?.let { activity ->
                            if (!activity.isFinishing) {
                                dismissAllowingStateLoss()
                            }
                        }
                    }
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The name must equal the one passed to addScreen in onViewCreated, or that entry is left
        // registered.
        viewModel.navListLoggerManager.removeScreen("Pending Transaction Completed Modal")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navListLoggerManager.addScreen("Pending Transaction Completed Modal")
        // Clears the flag once the modal is shown; apply() updates memory immediately and writes
        // to disk in the background.
        with(viewModel.profileConfigSharedPref.sharedPref.edit()) {
            putBoolean("key_should_show_pending_transaction_complete_modal", false)
            apply()
        }
        viewModel.messageAnalytics.logMessageShown(
            "transaction_complete",
            "Transaction Complete",
            "failState",
            null,
            "Okay",
        )

        // The window is present only when shown as a dialog. A transparent background leaves just
        // the Compose content visible, at full width with wrapped height.
        dialog?.let {
            dialog!!.window?.let { window ->
                isCancelable = false
                window.setBackgroundDrawable(
                    ColorDrawable(Color.TRANSPARENT)
                )
                window.setLayout(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
            }
        }
    }
}
