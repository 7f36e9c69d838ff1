/*
 * Builds the content of a bottom sheet that offers bonus coins: a white column with rounded top
 * corners stacks a small bar, an image, a title, a subtitle, a primary action and a secondary text
 * action. The caller decides what happens through onVisitClick and onMaybeLaterClick; the
 * composable holds no state and uses bonusCoins only to fill in its strings.
 */
package gm.passion.app.ui.v2.compose.welcome.dialogs.get_bonus_coins

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import gm.passion.app.R
import gm.passion.app.ui.theme.ButtonAccent
import gm.passion.app.ui.theme.IconDisabled
import gm.passion.app.ui.theme.TextAppearanceV2
import gm.passion.app.ui.theme.TextPrimary
import gm.passion.app.ui.theme.TextSecondary
import gm.passion.app.ui.v2.buttons.PrimaryButton

/**
 * bonusCoins defaults to 100 and is the format argument of both the title and the subtitle
 * strings, so with the default both strings are formatted with 100.
 */
@Composable
fun GetBonusFacebookCoinsBottomSheetScreen(
    onVisitClick: () -> Unit,
    onMaybeLaterClick: () -> Unit,
    bonusCoins: Int = 100,
) {
    // clip comes before background, so the white fill is cut to the 44 dp rounded top corners
    // while the bottom corners stay square.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 44.dp, topEnd = 44.dp))
            .background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Padding comes before width and height, so 12 dp of empty space sits above a 40 by 4 dp
        // bar filled with IconDisabled.
        Spacer(
            modifier = Modifier
                .padding(top = 12.dp)
                .width(40.dp)
                .height(4.dp)
                .background(IconDisabled)
                .clip(RoundedCornerShape(100.dp))
        )
        // A null contentDescription marks the image as decorative for accessibility services.
        Image(
            painter = painterResource(id = R.drawable.get_unlimited_coins_modal_bg),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 20.dp)
                .size(116.dp)
        )
        Text(
            text = stringResource(R.string.welcome_get_bonus_coins_dialog_title, bonusCoins),
            modifier = Modifier.padding(horizontal = 20.dp),
            textAlign = TextAlign.Center,
            style = TextAppearanceV2.Title1ExtraBold,
            color = TextPrimary
        )
        Text(
            text = stringResource(R.string.welcome_get_bonus_coins_dialog_subtitle, bonusCoins),
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .padding(top = 8.dp),
            textAlign = TextAlign.Center,
            style = TextAppearanceV2.Headline2Regular,
            color = TextSecondary
        )
        // The 20 dp side padding is applied outside widthIn, so the button itself is at most 350
        // dp wide, and fillMaxWidth makes it take all the space up to that cap.
        PrimaryButton(
            onClick = onVisitClick,
            text = stringResource(R.string.welcome_get_bonus_coins_dialog_visit),
            color = ButtonAccent,
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .padding(top = 32.dp)
                .widthIn(max = 350.dp)
                .fillMaxWidth(),
            style = TextAppearanceV2.HeadlineBold,
            height = 50.dp,
        )
        // Here padding follows widthIn and fillMaxWidth, so the 8 dp top gap falls inside the 350
        // dp cap and there is no side padding, unlike the primary button.
        TextButton(
            onClick = onMaybeLaterClick,
            modifier = Modifier
                .widthIn(max = 350.dp)
                .fillMaxWidth()
                .padding(top = 8.dp),
        ) {
            Text(
                text = stringResource(R.string.btn_maybe_later),
                style = TextAppearanceV2.HeadlineBold,
                color = TextPrimary
            )
        }
    }
}
