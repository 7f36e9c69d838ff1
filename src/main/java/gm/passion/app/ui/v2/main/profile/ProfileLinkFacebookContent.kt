/*
 * Renders a LinkFacebookProfileBox whose text depends on the paid-login flag and whose click
 * invokes a ProfileFragmentV2ControllerLambda built from 1 and the fragment.
 */
package gm.passion.app.ui.v2.main.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import gm.passion.app.R
import gm.passion.app.ui.v2.compose.welcome.views.LinkFacebookProfileBox

@Composable
internal fun ProfileLinkFacebookContent(
    userPaidFacebookLoginFlow: Boolean,
    coins: Int,
    fragment: ProfileFragmentV2,
) {
    // Coins goes to whichever string is chosen, as its only format argument.
    LinkFacebookProfileBox(
        secondaryText = stringResource(
            id = if (userPaidFacebookLoginFlow) {
                R.string.connect_account_to_facebook_with_coins_reward
            } else {
                R.string.connect_account_to_facebook
            },
            formatArgs = *arrayOf(coins),
        ),
        onClick = {
            ProfileFragmentV2ControllerLambda(1, fragment).invoke()
        },
    )
}
