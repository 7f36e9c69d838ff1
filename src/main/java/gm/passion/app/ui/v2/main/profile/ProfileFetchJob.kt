/*
 * Suspends while the fragment's view model fetches its data.
 */
package gm.passion.app.ui.v2.main.profile

internal class ProfileFetchJob(private val fragment: ProfileFragmentV2) {

    suspend fun run() {
        fragment.viewModel.fetchData()
    }

}
