package gm.passion.app.ui.v2.main.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import gm.passion.app.ui.v2.compose.fail_states.NoInternetConnectionBlock

/**
 * One lambda instance lives in this object, so every caller shares it instead of allocating its
 * own.
 */
object `ComposableSingletons$ProfileFragmentV2Kt` {
    // Shared "no internet" block content used by the profile screen
    @JvmField
    val lambda_1: ComposableLambda = composableLambdaInstance(-1122262002, false, @Composable {
        NoInternetConnectionBlock()
    })
}
