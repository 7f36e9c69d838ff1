/*
 * Builds three sign-in buttons, each wrapping SocialButton with a label from string resources and
 * a drawable icon, and passing the caller's modifier and click handler straight through. Only the
 * Facebook variant sets its own colors and a fifth argument; the Google and mail variants leave
 * both to SocialButton's defaults.
 */
package gm.passion.app.ui.v2.compose.welcome.social_buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import gm.passion.app.R
import gm.passion.app.ui.theme.ButtonFacebook
import gm.passion.app.ui.v2.buttons.SocialButton
import gm.passion.app.ui.v2.buttons.SocialLoginButtonColors

@Composable
fun ContinueWithFacebookButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The bare false is positional after four named arguments in their own slots, so Kotlin binds
    // it to SocialButton's fifth parameter, and reordering that signature would silently change
    // what it sets.
    SocialButton(
        text = stringResource(R.string.connect_with_facebook_button_title),
        icon = painterResource(id = R.drawable.continue_with_facebook),
        modifier = modifier,
        colors = SocialLoginButtonColors(
            backgroundColor = ButtonFacebook,
            contentColor = Color.White
        ),
        false,
        onClick = onClick
    )
}

@Composable
fun ContinueWithGoogleButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Leaving out colors and the fifth argument keeps SocialButton's default styling.
    SocialButton(
        text = stringResource(R.string.continue_with_google_button_title),
        icon = painterResource(id = R.drawable.continue_with_google),
        modifier = modifier,
        onClick = onClick
    )
}

@Composable
fun SignUpWithMailButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    SocialButton(
        text = stringResource(R.string.sign_up_with_email_button_title),
        icon = painterResource(id = R.drawable.sign_up_with_mail),
        modifier = modifier,
        onClick = onClick
    )
}
