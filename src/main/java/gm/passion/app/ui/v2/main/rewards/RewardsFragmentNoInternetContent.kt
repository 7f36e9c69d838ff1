/*
 * Composable for the rewards no-connection state, delegating entirely to NoInternetConnectionBlock
 * with no arguments.
 */
package gm.passion.app.ui.v2.main.rewards

import androidx.compose.runtime.Composable
import gm.passion.app.ui.v2.compose.fail_states.NoInternetConnectionBlock

@Composable
internal fun RewardsFragmentNoInternetContent() {
    NoInternetConnectionBlock()
}
