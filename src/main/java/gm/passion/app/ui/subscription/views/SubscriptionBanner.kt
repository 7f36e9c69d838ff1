/*
 * Draws a tappable promotional banner with a fixed height of 136dp: a cropped, rounded background
 * image, an optional close icon in the top-right corner, and three white all-caps lines of text on
 * the left. Taps on the banner and on the close icon both go through clickableDebounce to handlers
 * supplied by the caller. No state is kept here, so the caller decides whether the banner stays on
 * screen after a close tap.
 */
package gm.passion.app.ui.subscription.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import gm.passion.app.R
import gm.passion.app.ui.Nunito
import gm.passion.app.ui.TextAllCaps
import gm.passion.app.ui.theme.White

import gm.passion.app.utils.clickableDebounce

@Composable
fun SubscriptionBanner(
    modifier: Modifier = Modifier,
    isCloseable: Boolean = false,
    onCloseClick: () -> Unit = {},
    onClick: () -> Unit,
) {
    // The caller's modifier comes first in the chain, so its effects wrap around the click
    // handling and the fixed size. The banner fills the width it is given and is always 136dp
    // tall.
    Box(
        modifier = modifier.then(
            Modifier
                .clickableDebounce(onClick = { onClick() })
                .fillMaxWidth()
                .height(136.dp)
        )
    ) {
        // Crop scales the image to cover the whole box and cuts off the overflow. The clip comes
        // after fillMaxSize, so only the image gets the 12dp corners; the Box itself is not
        // clipped.
        Image(
            painter = painterResource(id = R.drawable.ic_subscription_banner_bg),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(12.dp)),
            contentScale = ContentScale.Crop
        )

        // Box stacks its children in the order they are declared, so the icon is drawn above the
        // background.
        if(isCloseable) {
            // Click handling comes before size and padding, so the tap area is the full 48dp. The
            // drawn icon is only 48 − 2×16 = 16dp, drawn at 60% opacity and tinted white.
            Image(
                painter = painterResource(id = R.drawable.ml_close),
                contentDescription = null,
                modifier = Modifier
                    .clickableDebounce(onClick = { onCloseClick() })
                    .size(48.dp)
                    .padding(16.dp)
                    .align(Alignment.TopEnd),
                alpha = 0.6f,
                colorFilter = ColorFilter.tint(White)
            )
        }

        // The text column is declared last, so it draws on top of both images. It is centred
        // vertically and inset 28dp from the start edge.
        Column(
            modifier = Modifier
                .padding(start = 28.dp)
                .align(Alignment.CenterStart),
            verticalArrangement = Arrangement.Top,
        ) {
            TextAllCaps(
                text = stringResource(id = R.string.new_look),
                color = White,
                fontSize = 17.sp,
                fontStyle = FontStyle.Italic,
                fontWeight = FontWeight.Black,
                fontFamily = Nunito,
            )

            // An alpha of 0.9 makes this line slightly dimmer than the lines above and below it.
            TextAllCaps(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .alpha(0.9f),
                text = stringResource(id = R.string.market_pricing),
                color = White,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = Nunito,
            )

            // At 28sp this is the largest of the three lines, which are 17sp, 15sp and 28sp.
            TextAllCaps(
                modifier = Modifier.padding(top = 2.dp),
                text = stringResource(id = R.string.visit_magic_design_to_master_the_new_style),
                color = White,
                fontSize = 28.sp,
                fontWeight = FontWeight.Black,
                fontFamily = Nunito,
            )
        }
    }
}
