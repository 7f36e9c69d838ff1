package com.minolin.tapsdk.utils

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager

/**
 * The device's network as the SDK reports and checks it.
 */
internal object ConnectionUtils {

    private fun connectivityManager(context: Context): ConnectivityManager? =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    @Suppress("DEPRECATION")
    internal fun isOnline(context: Context): Boolean =
        connectivityManager(context)?.activeNetworkInfo?.isConnected == true

    /** "wifi", "cellular", "ethernet", "other", or "none" without a connection. */
    @Suppress("DEPRECATION")
    internal fun getConnectionType(context: Context): String {
        val info = connectivityManager(context)?.activeNetworkInfo
        if (info == null || !info.isConnected) return "none"
        return when (info.type) {
            ConnectivityManager.TYPE_WIFI -> "wifi"
            ConnectivityManager.TYPE_MOBILE -> "cellular"
            ConnectivityManager.TYPE_ETHERNET -> "ethernet"
            else -> "other"
        }
    }

    /** Spaces become '-' because the value goes unencoded into the page URL; "na" when unknown. */
    internal fun getMobileCarrierName(context: Context): String {
        val name = (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)
            ?.networkOperatorName
        return if (name.isNullOrBlank()) "na" else name.replace(' ', '-')
    }
}
