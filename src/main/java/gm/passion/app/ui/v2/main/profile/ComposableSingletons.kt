package gm.passion.app.ui.v2.main.profile

import androidx.compose.runtime.Composable
import gm.passion.app.ui.v2.compose.fail_states.NoInternetConnectionBlock

/**
 * One lambda instance lives in this object, so every caller shares it instead of allocating its
 * own.
 */
object `ComposableSingletons$ProfileFragmentV2Kt` {
    // Shared "no internet" block content used by the profile screen
    @JvmField
    val lambda_1: @Composable () -> Unit = {
        NoInternetConnectionBlock()
    }
}
