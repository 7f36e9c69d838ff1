/*
 * Renders one Text that joins a localized prompt and the log-in label, with only the label
 * emphasized; its RowScope receiver lets it be passed where a button's row content slot is
 * expected.
 */
package gm.passion.app.ui.v2.compose.welcome

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.em

import gm.passion.app.R
import gm.passion.app.ui.theme.TextPrimary
import gm.passion.app.ui.theme.TextTertiary
import gm.passion.app.ui.theme.TextAppearanceV2

internal val alreadyHaveAccountTextButtonContent: @Composable (RowScope.() -> Unit) = {
    val prefix = stringResource(R.string.welcome_screen_bottom_text_already_have_account_prefix)
    val login = stringResource(R.string.btn_log_in)
    val text = buildAnnotatedString {
        append(prefix)
        append("  ")
        // The span changes color and weight only for the login string; the prefix and the
        // two-space gap keep the TextTertiary color and SubheadRegular style set on the Text
        // below.
        withStyle(style = SpanStyle(color = TextPrimary, fontWeight = FontWeight.SemiBold)) {
            append(login)
        }
    }
    Text(
        text = text,
        color = TextTertiary,
        letterSpacing = (-0.06).em,
        style = TextAppearanceV2.SubheadRegular
    )
}
