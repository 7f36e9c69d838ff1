package com.linkedin.audiencenetwork.core.persistence

import com.linkedin.audiencenetwork.core.data.DataModel
import java.io.InputStream
import kotlin.reflect.KClass
import org.json.JSONObject

/**
 * KeyValueStore is a key value store.
 */
interface KeyValueStore {
    /**
     * store a string value to the store
     */
    suspend fun put(key: String, value: String): Boolean

    /**
     * store a long value to the store
     */
    suspend fun put(key: String, value: Long): Boolean

    /**
     * store a JSONObject value to the store
     */
    suspend fun put(key: String, data: JSONObject): Boolean

    /**
     * store a int value to the store
     */
    suspend fun put(key: String, value: Int): Boolean

    /**
     * store a boolean value to the store
     */
    suspend fun put(key: String, value: Boolean): Boolean

    /**
     * store a float value to the store
     */
    suspend fun put(key: String, value: Float): Boolean

    /**
     * store a data model value to the store
     */
    suspend fun put(key: String, model: DataModel): Boolean

    /**
     * store a byte array value to the store.
     */
    suspend fun put(key: String, data: ByteArray): Boolean

    /**
     * store a input stream value to the store.
     */
    suspend fun put(key: String, stream: InputStream): Boolean

    /**
     * store a set of values to the store.
     */
    suspend fun <T> put(key: String, value: Set<T>, elementClass: KClass<*>): Boolean

    /**
     * remove content by key
     */
    suspend fun remove(key: String): Boolean

    /**
     * clear the entire store
     */
    suspend fun clear(): Boolean

    /**
     * get a string value from the store
     */
    suspend fun getString(key: String): String?

    /**
     * get a long value from the store
     */
    suspend fun getLong(key: String): Long?

    /**
     * get a JSONObject value from the store
     */
    suspend fun getJSONObject(key: String): JSONObject?

    /**
     * get a boolean value from the store
     */
    suspend fun getBoolean(key: String): Boolean?

    /**
     * get int value by key from the store
     */
    suspend fun getInt(key: String): Int?

    /**
     * get float value by key from the store
     */
    suspend fun getFloat(key: String): Float?

    /**
     * get a data model value from the store
     */
    suspend fun <T : DataModel> getDataModel(key: String, modelClass: KClass<*>): T?

    /**
     * get a byte array.
     */
    suspend fun getByteArray(key: String): ByteArray?

    /**
     * get an input stream.
     */
    suspend fun getInputStream(key: String): InputStream?

    /**
     * get a set of values from the store.
     */
    suspend fun <T> getSet(key: String, elementClass: KClass<*>): Set<T>?

    /**
     * check if key exist in the store.
     */
    suspend fun contains(key: String): Boolean
}
