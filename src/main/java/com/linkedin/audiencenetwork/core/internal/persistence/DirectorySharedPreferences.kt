package com.linkedin.audiencenetwork.core.internal.persistence

import android.content.Context
import android.content.SharedPreferences
import com.linkedin.audiencenetwork.core.CoroutineContextType
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * Used to manage a Shared Preferences file that maps each stored key to the DataStorageType it is stored in.
 */
internal class DirectorySharedPreferences(
    private val appContext: Context,
    @CoroutineContextType("IO_COROUTINE_CONTEXT")
    private val ioCoroutineContext: CoroutineContext
) {
    /**
     * Changing this file name would leave existing directory entries unreadable.
     */
    private var sharedPreferences: SharedPreferences =
        appContext.getSharedPreferences(
            "linkedinAudienceNetworkDirectorySharedPreferences", Context.MODE_PRIVATE
        )

    /**
     * Provide direct access to the directory's SharedPreferences.
     */
    suspend fun getDirectorySharedPreferences() = withContext(
        ioCoroutineContext
    ) { sharedPreferences }

    /**
     * Add a key to the directory.
     */
    suspend fun storeInDirectory(key: String, store: DataStorageType): Boolean =
        withContext(ioCoroutineContext) {
            // toString() writes the enum name that getFromDirectory parses with valueOf; commit()
            // blocks and reports whether the write reached disk.
            sharedPreferences.edit().putString(key, store.toString())
                .commit()
        }

    /**
     * Remove a key from the directory.
     */
    suspend fun removeFromDirectory(key: String): Boolean =
        withContext(ioCoroutineContext) { sharedPreferences.edit()
            .remove(key).commit() }

    /**
     * Returns true if the directory contains the given key
     */
    suspend fun containsInDirectory(key: String): Boolean = withContext(
        ioCoroutineContext
    ) { sharedPreferences.contains(key) }

    /**
     * Get the DataStorageType for the specified key, returns null if the key does not exist.
     */
    suspend fun getFromDirectory(key: String): DataStorageType? = withContext(
        ioCoroutineContext
    ) {
        val containsKey = containsInDirectory(key)
        if (containsKey) {
            // Returns null if the entry disappeared between the contains check and this read.
            val storageType = sharedPreferences.getString(key, null) ?: return@withContext null
            // Throws IllegalArgumentException if the stored name matches no current
            // DataStorageType constant.
            DataStorageType.valueOf(storageType)
        } else {
            null
        }
    }

}
