package com.linkedin.audiencenetwork.core

import android.net.ConnectivityManager

/**
 * Core service of the Audience Network SDK.
 */
interface CoreService : Service {

    /**
     * Registers a network callback with the SDK.
     *
     * @param callback The network callback.
     */
    fun addNetworkCallback(callback: ConnectivityManager.NetworkCallback)

    /**
     * Stop listening to network events for this network callback.
     *
     * @param callback The network callback.
     */
    fun removeNetworkCallback(callback: ConnectivityManager.NetworkCallback)

    /**
     * Adds a callback to be run on app component events.
     *
     * @param callback The callback.
     */
    fun addAppComponentCallback(callback: () -> Unit)

    /**
     * Fetch the bidder token to provide the signals to a server-side bidder. The method is suspending to
     * support asynchronous fetching of the bidder token.
     */
    suspend fun fetchBidderToken(): String?
}
