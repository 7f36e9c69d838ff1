package com.minolin.tapsdk.storage

import android.content.Context

/**
 * The SDK's settings, in its own shared preferences ("tr_sdk_prefs").
 *
 * - use_hoth_legacy (boolean): load the page from the test environment.
 * - server_url (string): the server that answers in place of the SDK's hosts, for example
 *   "http://127.0.0.1:8080/tapsdk". The page is then loaded from "<server_url>/" and events are
 *   posted to "<server_url>/supply_api/v4/events".
 */
internal object PreferenceManager {
    private const val PREFS = "tr_sdk_prefs"

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    internal fun getUseHothLegacyPrefs(context: Context): Boolean =
        prefs(context).getBoolean("use_hoth_legacy", false)

    internal fun getServerUrl(context: Context): String? =
        prefs(context).getString("server_url", null)?.trimEnd('/')?.takeIf { it.isNotEmpty() }
}
