package gm.passion.app.ui.v2.main.library

import androidx.compose.runtime.Composable
import gm.passion.app.ui.v2.compose.fail_states.NoInternetConnectionBlock

// Content shown by the library screen when there is no internet connection
val libraryNoInternetContent: @Composable () -> Unit = {
    NoInternetConnectionBlock()
}
