package com.minolin.tapsdk.utils

import android.content.Context
import java.util.UUID

/**
 * An identifier of this app install, made once and kept, sent as the vendor identifier.
 */
internal object AppIdUtil {
    private const val PREFS = "tr_orca_params"
    private const val KEY = "app_id"

    internal fun getAppId(context: Context): String? = runCatching {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        prefs.getString(KEY, null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString(KEY, it).apply()
        }
    }.getOrNull()
}
