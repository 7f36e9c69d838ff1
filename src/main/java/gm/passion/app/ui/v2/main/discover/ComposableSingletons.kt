/*
 * Provides one shared composable lambda that shows the no-internet-connection block.
 */
package gm.passion.app.ui.v2.main.discover

import androidx.compose.runtime.Composable
import gm.passion.app.ui.v2.compose.fail_states.NoInternetConnectionBlock

/**
 * A top-level val, so every caller gets the same lambda instance.
 */
val noInternetConnectionLambda: @Composable () -> Unit = {
    NoInternetConnectionBlock()
}
