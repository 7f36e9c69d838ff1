package gm.passion.app.ui.v2.compose.welcome

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import gm.passion.app.R
import gm.passion.app.models.WelcomeLoginContentUi
import gm.passion.app.ui.WindowType
import gm.passion.app.ui.rememberWindowSize
import gm.passion.app.ui.theme.LightBackgroundStatusRecommended
import gm.passion.app.ui.theme.TextAppearanceV2
import gm.passion.app.ui.theme.TextPrimary
import gm.passion.app.ui.theme.TextSecondary
import gm.passion.app.ui.theme.WelcomeScreenTopColor
import gm.passion.app.ui.v2.buttons.CloseIconButton
import gm.passion.app.ui.v2.compose.welcome.social_buttons.ContinueWithFacebookButton
import gm.passion.app.ui.v2.compose.welcome.social_buttons.ContinueWithGoogleButton
import gm.passion.app.ui.v2.compose.welcome.social_buttons.SignUpWithMailButton
import gm.passion.app.ui.v2.divider.BaseTextDivider

/**
 * Draws a pill-shaped label with text and a coin icon, with a tail image below it. The whole
 * column gets a tinted shadow, and the 1dp negative spacing makes the pill and the tail overlap
 * slightly.
 */
@Composable
fun GetWelcomeBonusTooltip(modifier: Modifier = Modifier, text: String = stringResource(R.string.much_benefit)) {
    val shape = RoundedCornerShape(50.dp)
    // Rebinds the parameter so the shadow is added after whatever modifiers the caller passed,
    // such as padding or alignment, and the shadowed modifier is what the Column uses.
    @Suppress("NAME_SHADOWING")
    val modifier = modifier.shadow(elevation = 8.dp, shape = shape, ambientColor = Color(0xFFB8BA2C), spotColor = Color(0xFFB8BA2C))

    Column(modifier, verticalArrangement = Arrangement.spacedBy((-1).dp), horizontalAlignment = Alignment.Start) {
        Row(
            modifier = Modifier
                .wrapContentWidth()
                .clip(RoundedCornerShape(100.dp))
                .background(LightBackgroundStatusRecommended)
                .padding(horizontal = 10.dp, vertical = 5.5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A weight with fill = false lets the text shrink and end in an ellipsis when the pill
            // is narrower than the text plus the icon. It does not stretch the pill when the text
            // is short.
            Text(text = text, modifier = Modifier.weight(1f, fill = false), color = TextPrimary, maxLines = 1, overflow = TextOverflow.Ellipsis, style = TextAppearanceV2.Caption2SemiBold)

            // The icon sits after the text, 4dp from it, at a fixed 14dp size, so the text is what
            // gets squeezed in a narrow row.
            Image(
                painter = painterResource(id = R.drawable.ic_coin_v2),
                contentDescription = "",
                contentScale = ContentScale.Inside,
                modifier = Modifier
                    .padding(start = 4.dp)
                    .size(14.dp)
            )
        }

        // The tail stays at the column's start alignment, offset 16dp, so it hangs under the left
        // part of the pill.
        Image(painter = painterResource(id = R.drawable.bubble_tail), contentDescription = "", modifier = Modifier.padding(start = 16.dp))
    }
}

@Composable
fun WelcomeScreen(
    ui: WelcomeLoginContentUi?,
    onContinueWithFacebook: () -> Unit,
    onContinueWithGoogle: () -> Unit,
    onSingUpWithEmail: () -> Unit,
    onCloseClick: () -> Unit
) {
    // The window size is read only to pick which hero image to show.
    val windowSizeInfo = rememberWindowSize()
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .navigationBarsPadding()
    ) {
        // Bottom arrangement keeps the content against the bottom edge when it is shorter than the
        // screen. Vertical scroll lets it move when it is taller.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.BottomCenter)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The filler has weight 1 and the top color. It sits above the hero image in the
            // column.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxSize()
                    .background(WelcomeScreenTopColor)
            )
            // Expanded-width screens get their own welcome picture
            val welcomeMainPic = if (windowSizeInfo.widthInfo != WindowType.Expanded) {
                painterResource(id = R.drawable.welcome_screen_new_medium)
            } else {
                painterResource(id = R.drawable.welcome_screen_new_large)
            }

            Image(painter = welcomeMainPic, contentDescription = "", modifier = Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth)

            Text(
                text = stringResource(R.string.simple_signup),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 12.dp),
                color = TextPrimary,
                textAlign = TextAlign.Center,
                style = TextAppearanceV2.Title1_5LargeExtraBold
            )
            Text(
                text = stringResource(R.string.becomeBetter),
                modifier = Modifier
                    .padding(horizontal = 32.dp)
                    .padding(bottom = 20.dp),
                color = TextSecondary,
                textAlign = TextAlign.Center,
                style = TextAppearanceV2.HeadlineRegular
            )

            // The Facebook button and the tooltip share this Box. A later child draws on top, so
            // the tooltip, when shown, overlaps the button's upper area.
            Box(
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .padding(horizontal = 20.dp)
            ) {
                // The 22dp top padding on the button leaves room at the Box's top edge, where the
                // tooltip is aligned to the end.
                ContinueWithFacebookButton(onClick = { onContinueWithFacebook() }, Modifier
                    .padding(top = 22.dp)
                    .align(Alignment.BottomCenter))
                // With null ui neither bonus string is resolved and no tooltip is drawn.
                ui?.let {
                    // The bonus count fills the chosen string's format argument. A paid flow uses
                    // paidCoinSignUp, and otherwise get_coins_for_signup is used.
                    val bonusText = if (ui.isPaidFlow) {
                        stringResource(R.string.paidCoinSignUp, ui.bonusCoins)
                    } else {
                        stringResource(R.string.get_coins_for_signup, ui.bonusCoins)
                    }
                    // The text is built first, but the tooltip appears only when isBonusAvailable
                    // is true.
                    if (ui.isBonusAvailable) {
                        GetWelcomeBonusTooltip(
                            Modifier
                                .padding(start = 12.dp, end = 16.dp)
                                .align(Alignment.TopEnd),
                            bonusText
                        )
                    }
                }
            }
            // The Google button comes directly under the Facebook box, with the same 20dp side
            // inset.
            ContinueWithGoogleButton(onClick = { onContinueWithGoogle() }, Modifier
                .padding(bottom = 16.dp)
                .padding(horizontal = 20.dp))
            // The divider text separates the social buttons from the email option, and its wider
            // 40dp inset keeps it narrower than the buttons.
            BaseTextDivider(stringResource(id = R.string.divider_text), Modifier.padding(horizontal = 40.dp).padding(bottom = 16.dp), textStyle = TextAppearanceV2.SubheadRegular)
            SignUpWithMailButton(onClick = { onSingUpWithEmail() }, Modifier
                .padding(bottom = 8.dp)
                .padding(horizontal = 20.dp))
            TextButton(
                onClick = { onSingUpWithEmail() }, modifier = Modifier
                    .padding(bottom = 4.dp)
                    .padding(horizontal = 20.dp)
            ) {
                Text(text = stringResource(R.string.i_have_account), color = TextPrimary, style = TextAppearanceV2.LabelMebium)
            }
        }
        // The close button is declared after the Column inside the outer Box, so it draws above
        // the scrolled content. The status-bar inset is added on top of the 8dp and 2dp padding.
        CloseIconButton(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = 8.dp, top = 2.dp)
                .statusBarsPadding(),
            onCloseClick = { onCloseClick() }
        )
    }
}
