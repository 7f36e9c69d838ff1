/*
 * Builds the failed-purchase dialog on the shared two-button dialog. Its texts come from string
 * resources and its colours from the current theme, while the caller decides what each action
 * does.
 */
package gm.passion.app.ui.purchases.failstate

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import gm.passion.app.R
import gm.passion.app.ui.v2.compose.rewards.dialogs.TwoButtonInfoBaseDialog
import gm.passion.app.ui.v2.compose.theme.LocalThemedColors

/** "Your purchase could not be completed": contact us (the e-mail support) or close. */
@Composable
fun ContactUsFailedPurchaseDialog(onContactUs: () -> Unit, onClose: () -> Unit) {
    val colors = LocalThemedColors.current
    // The primary button calls onContactUs, and onClose is passed as the close action. The second
    // button is made visible with the close text.
    TwoButtonInfoBaseDialog(
        headerText = stringResource(R.string.purchase_failed_title),
        subHeaderText = stringResource(R.string.purchase_failed_text),
        buttonText = stringResource(R.string.purchase_failed_contact_us),
        backgroundColor = colors.background,
        primaryTextColor = colors.textPrimary,
        secondaryTextColor = colors.textSecondary,
        secondaryButtonText = stringResource(R.string.purchase_failed_close),
        onButtonClick = onContactUs,
        onCloseClick = onClose,
        isSecondButtonVisible = true,
    )
}
