package gm.passion.app.ui.main

import gm.passion.app.util.extensions.safeLaunch
import androidx.lifecycle.viewModelScope

import gm.passion.app.data.network.NetworkConnectionManagerImpl
import gm.passion.app.domain.usecases.errors.ErrorMessageType
import gm.passion.app.models.ErrorDataClass

import kotlin.jvm.internal.Ref

internal class NetworkBannerCollector(
    private val activity: MainWrapperActivity,
    private val available: Ref.BooleanRef
) {
    suspend operator fun invoke(currentNetwork: NetworkConnectionManagerImpl.CurrentNetwork) {
        // JTBD:
        // when internet available false, show banner (network banner)

        when (currentNetwork.isAvailable) {
            // The first unavailable report since the last recovery sends a bottom-banner error. The launch returns at
            // once, so the error is not yet sent when invoke returns.
            false -> {
                if (available.element) return
                available.element = true
                activity.viewModel.apply {
                    val error = ErrorDataClass(
                        "No internet connection",
                        "",
                        ErrorMessageType.NETWORK_BOTTOM_BANNER
                    )
                    viewModelScope.safeLaunch {
                        sendErrorToFlow(error)
                    }
                }
            }
            else -> {
                // MARK: Internet came back, remove banner
                available.element = false
                activity.viewModel.apply {
                    viewModelScope.safeLaunch {
                        setNetworkBannerErrorCompleted()
                    }
                }
            }
        }
    }
}
