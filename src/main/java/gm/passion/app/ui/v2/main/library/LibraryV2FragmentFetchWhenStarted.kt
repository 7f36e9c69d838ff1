package gm.passion.app.ui.v2.main.library

import androidx.lifecycle.withStarted

internal class LibraryV2FragmentFetchWhenStarted(internal val `fragment`: LibraryV2Fragment) {
    public suspend fun run() {
        // Fetches once the view lifecycle is at least STARTED
        `fragment`.viewLifecycleOwner.lifecycle.withStarted {
            `fragment`.viewModel.fetchData()
        }
    }
}
