package gm.passion.app.ui.purchases.failstate.pending.failed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import gm.passion.app.R
import gm.passion.app.ui.v2.compose.rewards.dialogs.TwoButtonInfoBaseDialog
import gm.passion.app.ui.v2.compose.theme.LocalThemedColors
import gm.passion.app.ui.v2.compose.theme.MelPlayTheme

/**
 * "Your transaction is pending": Okay closes it. The second and third actions belong to the
 * optional second button, which this dialog does not show.
 */
@Composable
fun PendingDialogContent(onOkayClick: () -> Unit, onSecondClick: () -> Unit, onClose: () -> Unit) {
    MelPlayTheme(shouldIncludeGradientBanner = false) {
        val colors = LocalThemedColors.current
        TwoButtonInfoBaseDialog(
            headerText = stringResource(R.string.purchase_pending_title),
            subHeaderText = stringResource(R.string.purchase_pending_text),
            buttonText = stringResource(R.string.purchase_okay),
            backgroundColor = colors.background,
            primaryTextColor = colors.textPrimary,
            secondaryTextColor = colors.textSecondary,
            onButtonClick = onOkayClick,
            onCloseClick = onClose,
        )
    }
}
