package com.linkedin.audiencenetwork.core.internal.persistence

import android.content.Context
import com.google.gson.Gson
import com.linkedin.audiencenetwork.core.CoroutineContextType
import com.linkedin.audiencenetwork.core.ModuleType
import com.linkedin.audiencenetwork.core.data.DataModel
import com.linkedin.audiencenetwork.core.exceptionhandler.LiUncaughtExceptionHandler
import com.linkedin.audiencenetwork.core.internal.persistence.DataStorageType.FILE
import com.linkedin.audiencenetwork.core.internal.persistence.DataStorageType.SHARED_PREFERENCES
import com.linkedin.audiencenetwork.core.logging.Logger
import com.linkedin.audiencenetwork.core.persistence.KeyValueStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.InputStream
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import org.json.JSONObject

internal class KeyValueStoreImpl(
    appContext: Context,
    moduleName: String,
    @ModuleType("CORE_MODULE") private val logger: Logger,
    @CoroutineContextType("IO_COROUTINE_CONTEXT") private val ioCoroutineContext: CoroutineContext,
    liUncaughtExceptionHandler: LiUncaughtExceptionHandler,
    private val mutex: Mutex,
    gson: Gson
) : KeyValueStore {

    private val fileStorage = FileStorage(appContext, moduleName, logger, ioCoroutineContext, liUncaughtExceptionHandler)
    private val sharedPreferencesStorage =
        SharedPreferencesStorage(appContext, moduleName, logger, ioCoroutineContext, liUncaughtExceptionHandler, gson)
    private val directorySharedPreferences = DirectorySharedPreferences(appContext, ioCoroutineContext)

    /**
     * Stores are initialized asynchronously, so the constructor returns before this finishes. The
     * lock only makes callers holding the same injected mutex wait; the other methods of this
     * class do not take it.
     */
    init {
        CoroutineScope(ioCoroutineContext).launch {
            mutex.withLock {
                initializeStores()
            }
        }
    }

    /**
     * Puts data to the file storage
     * @param key the key to associate the data to
     * @param data the data to save
     * @return true if the data has been added successfully, false otherwise
     */
    private suspend fun <T : Any> putInFile(key: String, data: T): Boolean = withContext(ioCoroutineContext) {
        remove(key)

        return@withContext if (fileStorage.put(key, data)) storeInDirectory(key, FILE) else false
    }

    /**
     * Puts data to the SharedPreferences storage
     * @param key the key to associate the data to
     * @param value the data to save
     * @return true if the data has been added successfully, false otherwise
     */
    private suspend fun <T: Any> putInSharedPreferencesStorage(key: String, value: T): Boolean = withContext(
        ioCoroutineContext
    ) {
        // The result is ignored so that a key with no previous entry can still be written;
        // removing first clears any older copy of the key and its directory entry, which may be in
        // file storage.
        remove(key)

        if (!sharedPreferencesStorage.put(key, value)) return@withContext false

        return@withContext storeInDirectory(key, SHARED_PREFERENCES)
    }

    /**
     * Puts set of data to the SharedPreferences storage
     * @param key the key to associate the set to
     * @param value the set to save
     * @return true if the data has been added successfully, false otherwise
     */
    private suspend fun <T : Any> putSetInSharedPreferencesStorage(
        key: String,
        value: Set<T>,
        elementClass: KClass<T>
    ): Boolean =
        withContext(ioCoroutineContext) {
            // As with single values, the removal result is ignored so a new key is not rejected.
            remove(key)

            if (!sharedPreferencesStorage.putSet(key, value, elementClass)) return@withContext false

            return@withContext storeInDirectory(key, SHARED_PREFERENCES)
        }

    /**
     * Gets the data from SharedPreferences storage
     * @param key the key associated with the data
     * @param valueType the type of the value to return
     */
    private suspend fun <T : Any> getFromSharedPreferencesStorage(key: String, valueType: KClass<T>): T? = withContext(
        ioCoroutineContext
    ) {
        return@withContext sharedPreferencesStorage.get(key, valueType)
    }

    /**
     * Gets the set from SharedPreferences storage
     * @param key the key associated with the data
     * @param elementClass the type of element in the set
     */
    private suspend fun <T : Any> getSetFromSharedPreferencesStorage(key: String, elementClass: KClass<T>): Set<T>? =
        withContext(ioCoroutineContext) {
            return@withContext sharedPreferencesStorage.getSet(key, elementClass)
        }

    /**
     * Gets the storage location for the data associated to this key
     * @param key the key associated to the data that is being requested
     * @return A [DataStorageType] that indicates which storage location the data is / should be located
     */
    private suspend fun getStorageInformation(key: String): DataStorageType? = withContext(
        ioCoroutineContext
    ) {
        return@withContext directorySharedPreferences.getFromDirectory(key)
    }

    /**
     * Initializes the file storage locations
     */
    private suspend fun initializeStores() = withContext(ioCoroutineContext) {
        return@withContext fileStorage.initializeAll()
    }

    /**
     * Removes the data for a key from the given storage
     * @param key the key associated with the data
     * @param storage the storage (Shared Preferences or Files) to remove data from
     * @return true if the data has been removed successfully, false otherwise
     */
    private suspend fun remove(key: String, storage: DataStorageType): Boolean = withContext(ioCoroutineContext) {
        return@withContext when (storage) {
            SHARED_PREFERENCES -> sharedPreferencesStorage.remove(key)
            FILE -> fileStorage.remove(key)
        }
    }

    /**
     * Adds the key to the directory of helper shared preferences that maps which keys are
     * associated with which storage locations
     * @param key the key associated with the data
     * @return True if the addition succeeded, otherwise false after removing the data from the given storage
     */
    private suspend fun storeInDirectory(key: String, dataStorageType: DataStorageType): Boolean =
        withContext(ioCoroutineContext) {
            // The directory is the only index used to find a value, so when recording the location
            // fails, the value just written is removed to keep storage free of entries the
            // directory does not point to.
            return@withContext if (directorySharedPreferences.storeInDirectory(key, dataStorageType)) {
                true
            } else {
                remove(key, dataStorageType)
                false
            }
        }

    /**
     * Decides whether a value is written to file storage instead of SharedPreferences; only
     * JSONObject, ByteArray and InputStream sizes are measured.
     */
    private fun <T : Any> dataIsLarge(data: T): Boolean {
        val size = when (data) {
            is JSONObject -> data.toString().toByteArray(Charsets.UTF_8).size
            is ByteArray -> data.size
            is InputStream -> data.use { it.readBytes().size }
            else -> 1
        }

        // Integer division makes this true only from 2 MiB up: 1,572,864 bytes gives 1 and stays
        // in SharedPreferences, while 2,097,152 bytes gives 2 and goes to a file. Types not
        // matched above count as 1 byte, so they are never routed to a file.
        return size / BytesInMb > 1
    }

    /**
     * SharedPreferences are cleared first; if that fails, file storage is left untouched and false
     * is returned.
     */
    override suspend fun clear(): Boolean = withContext(ioCoroutineContext) {
        if (!sharedPreferencesStorage.clearAll()) return@withContext false

        return@withContext fileStorage.clearAll()
    }

    /**
     * Presence is decided by the directory first; a key with no directory entry is reported absent
     * without querying either storage.
     */
    override suspend fun contains(key: String): Boolean = withContext(ioCoroutineContext) {
        val storageLocation = getStorageInformation(key) ?: return@withContext false

        return@withContext when (storageLocation) {
            SHARED_PREFERENCES -> sharedPreferencesStorage.contains(key)
            FILE -> fileStorage.contains(key)
        }
    }

    override suspend fun getBoolean(key: String): Boolean? = withContext(ioCoroutineContext) {
        // Booleans are only ever written to SharedPreferences, so a key mapped to a file never
        // holds one and yields null.
        return@withContext when (getStorageInformation(key)) {
            SHARED_PREFERENCES -> getFromSharedPreferencesStorage(key, Boolean::class)
            FILE -> null
            null -> null
        }
    }

    /**
     * Byte arrays may be in either storage depending on their size when written, so the directory
     * decides which one to read.
     */
    override suspend fun getByteArray(key: String): ByteArray? = withContext(ioCoroutineContext) {
        val storageLocation = getStorageInformation(key) ?: return@withContext null

        return@withContext when (storageLocation) {
            SHARED_PREFERENCES -> getFromSharedPreferencesStorage(key, ByteArray::class)
            FILE -> fileStorage.get(key, ByteArray::class)
        }
    }

    /**
     * Gets a [DataModel] from SharedPreferences storage
     * @param key the key associated with the data
     * @param modelClass the data type of the data being retrieved
     */
    override suspend fun <T: DataModel> getDataModel(key: String, modelClass: KClass<T>): T? =
        withContext(ioCoroutineContext) {
            // Data models are only ever written to SharedPreferences; a file location yields null.
            return@withContext when (getStorageInformation(key)) {
                SHARED_PREFERENCES -> sharedPreferencesStorage.getDataModel(key, modelClass)
                FILE -> null
                null -> null
            }
        }

    override suspend fun getFloat(key: String): Float? = withContext(ioCoroutineContext) {
        return@withContext when (getStorageInformation(key)) {
            SHARED_PREFERENCES -> getFromSharedPreferencesStorage(key, Float::class)
            FILE -> null
            null -> null
        }
    }

    /**
     * Streams may live in either storage depending on their size, so the directory decides where
     * to read.
     */
    override suspend fun getInputStream(key: String): InputStream? = withContext(ioCoroutineContext) {
        val storageLocation = getStorageInformation(key) ?: return@withContext null
        return@withContext when (storageLocation) {
            SHARED_PREFERENCES -> getFromSharedPreferencesStorage(key, InputStream::class)
            FILE -> fileStorage.get(key, InputStream::class)
        }
    }

    override suspend fun getInt(key: String): Int? = withContext(ioCoroutineContext) {
        return@withContext when (getStorageInformation(key)) {
            SHARED_PREFERENCES -> getFromSharedPreferencesStorage(key, Int::class)
            FILE -> null
            null -> null
        }
    }

    /**
     * JSON objects may live in either storage depending on their size, so the directory decides
     * where to read.
     */
    override suspend fun getJSONObject(key: String): JSONObject? = withContext(ioCoroutineContext) {
        val storageLocation = getStorageInformation(key) ?: return@withContext null
        return@withContext when (storageLocation) {
            SHARED_PREFERENCES -> getFromSharedPreferencesStorage(key, JSONObject::class)
            FILE -> fileStorage.get(key, JSONObject::class)
        }
    }

    override suspend fun getLong(key: String): Long? = withContext(ioCoroutineContext) {
        return@withContext when (getStorageInformation(key)) {
            SHARED_PREFERENCES -> getFromSharedPreferencesStorage(key, Long::class)
            FILE -> null
            null -> null
        }
    }

    override suspend fun <T : Any> getSet(key: String, elementClass: KClass<T>): Set<T>? = withContext(
        ioCoroutineContext
    ) {
        val storageLocation = getStorageInformation(key) ?: return@withContext null
        // Sets are only ever written to SharedPreferences; a file location yields null.
        return@withContext when (storageLocation) {
            SHARED_PREFERENCES -> getSetFromSharedPreferencesStorage(key, elementClass)
            FILE -> null
        }
    }

    override suspend fun getString(key: String): String? = withContext(ioCoroutineContext) {
        return@withContext when (getStorageInformation(key)) {
            SHARED_PREFERENCES -> getFromSharedPreferencesStorage(key, String::class)
            FILE -> null
            null -> null
        }
    }

    override suspend fun put(key: String, value: Float): Boolean = withContext(ioCoroutineContext) {
        return@withContext putInSharedPreferencesStorage(key, value)
    }

    override suspend fun put(key: String, value: Int): Boolean = withContext(ioCoroutineContext) {
        return@withContext putInSharedPreferencesStorage(key, value)
    }

    override suspend fun put(key: String, value: Long): Boolean = withContext(ioCoroutineContext) {
        return@withContext putInSharedPreferencesStorage(key, value)
    }

    /**
     * Puts data to SharedPreferences storage
     * @param key the key to associate the data to
     * @param model the [DataModel] to save
     * @return true if the data has been added successfully, false otherwise
     */
    override suspend fun put(key: String, model: DataModel): Boolean = withContext(ioCoroutineContext) {
        return@withContext putInSharedPreferencesStorage(key, model)
    }

    /**
     * The size check decides the storage; below 2 MiB the stream goes to SharedPreferences.
     */
    override suspend fun put(key: String, stream: InputStream): Boolean = withContext(ioCoroutineContext) {
        val bytes = stream.use { it.readBytes() }
        return@withContext if (!dataIsLarge(bytes)) {
            putInSharedPreferencesStorage(key, bytes.inputStream())
        } else {
            putInFile(key, bytes.inputStream())
        }
    }

    override suspend fun put(key: String, value: String): Boolean = withContext(ioCoroutineContext) {
        return@withContext putInSharedPreferencesStorage(key, value)
    }

    /**
     * Puts a set to SharedPreferences storage
     * @param key the key to associate the set to
     * @param value the set of data to save
     * @return true if the data has been added successfully, false otherwise
     */
    override suspend fun <T : Any> put(key: String, value: Set<T>, elementClass: KClass<T>): Boolean =
        withContext(ioCoroutineContext) {
            return@withContext putSetInSharedPreferencesStorage(key, value, elementClass)
        }

    override suspend fun put(key: String, data: JSONObject): Boolean = withContext(ioCoroutineContext) {
        return@withContext if (!dataIsLarge(data)) {
            putInSharedPreferencesStorage(key, data)
        } else {
            putInFile(key, data)
        }
    }

    override suspend fun put(key: String, value: Boolean): Boolean = withContext(ioCoroutineContext) {
        return@withContext putInSharedPreferencesStorage(key, value)
    }

    override suspend fun put(key: String, data: ByteArray): Boolean = withContext(ioCoroutineContext) {
        // Same 2 MiB threshold as for streams and JSON, with the branches in the opposite order.
        return@withContext if (dataIsLarge(data)) {
            putInFile(key, data)
        } else {
            putInSharedPreferencesStorage(key, data)
        }
    }

    /**
     * A key with no directory entry reports false, even if one of the storages still holds data
     * for it.
     */
    override suspend fun remove(key: String): Boolean = withContext(ioCoroutineContext) {
        val storageLocation = getStorageInformation(key) ?: return@withContext false
        if (!directorySharedPreferences.containsInDirectory(key)) {
            return@withContext false
        }

        // The directory entry is dropped before the stored data, and the result of removing the
        // data is what gets returned.
        if (!directorySharedPreferences.removeFromDirectory(key)) return@withContext false

        return@withContext remove(key, storageLocation)
    }

    companion object {
        /**
         * 1,048,576 bytes.
         */
        private const val BytesInMb = 1024 * 1024
    }
}
