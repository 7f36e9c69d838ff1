/*
 * Feeds each network state to a NetworkBannerCollector sharing one flag; collectLatest cancels a
 * still-running handler when newer state arrives.
 */
package gm.passion.app.ui.main

import kotlinx.coroutines.flow.collectLatest

import kotlin.jvm.internal.Ref

internal class NetworkObserver(
    private val activity: MainWrapperActivity,
    private val available: Ref.BooleanRef
) {
    suspend operator fun invoke() {
        activity.networkConnectionManager.currentNetwork.collectLatest {
            NetworkBannerCollector(activity, available).invoke(it)
        }
    }
}
