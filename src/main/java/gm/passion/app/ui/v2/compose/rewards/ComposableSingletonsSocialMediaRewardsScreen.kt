/*
 * Holds prebuilt composable lambdas: one draws the share icon with an empty content description,
 * the other renders SocialMediaItem once with fixed sample data and no-op callbacks.
 */
package gm.passion.app.ui.v2.compose.rewards

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import gm.passion.app.R
import gm.passion.app.models.rewards.SocialMediaItemUi
import gm.passion.app.models.rewards.SocialMediaName
import gm.passion.app.models.rewards.SocialMediaState
import gm.passion.app.ui.theme.TextPrimary

internal val lambda1: @Composable () -> Unit = @Composable {
  Icon(painter = painterResource(id = R.drawable.share), contentDescription = "")
}

/**
 * Renders a Facebook item in the READY_TO_CLAIM state with TextPrimary, and both callbacks do
 * nothing when clicked.
 */
internal val lambda2: @Composable () -> Unit = @Composable {
  SocialMediaItem(
    SocialMediaItemUi(
      SocialMediaName.FACEBOOK,
      R.drawable.facebook,
      SocialMediaState.READY_TO_CLAIM,
      10,
      180_000L
    ), TextPrimary,
    {},
    {}
  )
}
