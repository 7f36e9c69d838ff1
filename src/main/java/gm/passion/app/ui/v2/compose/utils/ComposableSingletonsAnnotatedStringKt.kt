/*
 * Holds two composable lambdas, each drawing the ic_pp_icon drawable so it fills its bounds.
 */
package gm.passion.app.ui.v2.compose.utils

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import gm.passion.app.R

object ComposableSingletonsAnnotatedStringKt {
    /**
     * Color.Unspecified applies no tint, so the drawable keeps its own colors.
     */
    @JvmField
    val lambda_1: @Composable (String) -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_pp_icon),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            tint = Color.Unspecified
        )
    }

    @JvmField
    val lambda_2: @Composable (String) -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_pp_icon),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            tint = Color.Unspecified
        )
    }
}
