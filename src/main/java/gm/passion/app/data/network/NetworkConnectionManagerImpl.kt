/*
 * Tracks whether the device is online as a StateFlow. The value is seeded from the active
 * network's internet capability when the object is built, then overwritten by the default-network
 * callback registered in init. isNetworkConnectedFlow maps that value to a Boolean and is
 * collected eagerly in the given scope.
 */
package gm.passion.app.data.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** Whether the device is online, as the system reports its default network coming and going. */
class NetworkConnectionManagerImpl(context: Context, scope: CoroutineScope) {

    /**
     * Because this is a data class with value equality, a repeated onAvailable or onLost sets an
     * equal value, which StateFlow does not emit again.
     */
    data class CurrentNetwork(val isAvailable: Boolean)

    /**
     * This must be declared before _currentNetwork, because initializers run in declaration order
     * and isOnlineNow reads this field; swapping them would call it on a null manager.
     */
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val _currentNetwork = MutableStateFlow(CurrentNetwork(isAvailable = isOnlineNow()))
    val currentNetwork: StateFlow<CurrentNetwork> = _currentNetwork.asStateFlow()

    val isNetworkConnectedFlow: StateFlow<Boolean> = currentNetwork
        .map { it.isAvailable }
        .stateIn(scope, SharingStarted.Eagerly, _currentNetwork.value.isAvailable)

    init {
        connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                _currentNetwork.value = CurrentNetwork(isAvailable = true)
            }

            override fun onLost(network: Network) {
                _currentNetwork.value = CurrentNetwork(isAvailable = false)
            }
        })
    }

    private fun isOnlineNow(): Boolean {
        // No active network, or no capabilities for it, gives false.
        val network = connectivityManager.activeNetwork ?: return false
        return connectivityManager.getNetworkCapabilities(network)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }
}
