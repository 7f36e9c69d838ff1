/*
 * Deletes a key from the backing store that the given DataStorageType selects and returns that
 * store's Boolean result; the directory entry is left untouched.
 */
package com.linkedin.audiencenetwork.core.internal.persistence

internal suspend fun removeFromStorage(
    storage: DataStorageType,
    keyValueStoreImpl: KeyValueStoreImpl,
    key: String
): Boolean {
    // The when has no else branch, so adding a DataStorageType value requires a new branch here.
    return when (storage) {
        DataStorageType.SHARED_PREFERENCES -> keyValueStoreImpl.sharedPreferencesStorage.remove(key)
        DataStorageType.FILE -> keyValueStoreImpl.fileStorage.remove(key)
    }
}
