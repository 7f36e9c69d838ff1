/*
 * Persists typed values for one module in a private SharedPreferences file, storing nearly
 * everything as a string and converting it back on read. put picks the encoding from the value's
 * runtime type, while get, getDataModel and getSet reverse it from a caller-supplied KClass, so a
 * reader must ask for the type that was written. Every operation runs inside the injected IO
 * coroutine context, and writes use synchronous commit, returning its success flag. The
 * preferences object is opened lazily on first use and shared by all methods.
 */
package com.linkedin.audiencenetwork.core.internal.persistence

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.google.gson.Gson
import com.linkedin.audiencenetwork.core.CoroutineContextType
import com.linkedin.audiencenetwork.core.ModuleType
import com.linkedin.audiencenetwork.core.data.DataModel
import com.linkedin.audiencenetwork.core.exceptionhandler.LiUncaughtExceptionHandler
import com.linkedin.audiencenetwork.core.logging.Logger
import kotlinx.coroutines.withContext
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import org.json.JSONException
import org.json.JSONObject

@SuppressLint("ApplySharedPref")
internal class SharedPreferencesStorage constructor(
    private val appContext: Context,
    moduleName: String,
    @ModuleType("CORE_MODULE") private val logger: Logger,
    @CoroutineContextType("IO_COROUTINE_CONTEXT") private val ioCoroutineContext: CoroutineContext,
    private val liUncaughtExceptionHandler: LiUncaughtExceptionHandler,
    private val gson: Gson
) {
    /**
     * A fixed prefix plus moduleName names the file, so each module gets its own file, and two
     * instances with the same moduleName share data.
     */
    private val linkedinAudienceNetworkKeyValueStoreSharedPreferences = "${"linkedinAudienceNetworkKeyValueStoreSharedPreferencesFor"}$moduleName"

    @SuppressLint("ApplySharedPref")
    private fun getMySharedPreferences() : SharedPreferences {
        return appContext.getSharedPreferences(linkedinAudienceNetworkKeyValueStoreSharedPreferences, Context.MODE_PRIVATE)
    }

    /**
     * Opened on first access, which is always inside a withContext(ioCoroutineContext) block, so
     * the disk load happens off the caller's context.
     */
    private val sharedPreferences : SharedPreferences by lazy { getMySharedPreferences() }

    /**
     * Returns commit's result: true when the cleared file was written.
     */
    suspend fun clearAll() = withContext(ioCoroutineContext) { sharedPreferences.edit().clear().commit() }

    suspend fun contains(key : String) = withContext(ioCoroutineContext) { sharedPreferences.contains(key) }

    /**
     * Every branch reads a stored string and parses it. A missing key or an unparsable value
     * yields null. The unchecked cast means a T that disagrees with valueType fails only where the
     * caller uses the result.
     */
    suspend fun <T> get(key : String, valueType: KClass<*>): T? = withContext(ioCoroutineContext) {
        when {
            valueType == String::class -> {
                sharedPreferences.getString(key, null)
            }
            valueType == Boolean::class -> {
                // Lowercasing lets "TRUE" parse as true, while strict parsing maps anything else,
                // such as "yes", to null.
                sharedPreferences.getString(key, null)?.toLowerCase(Locale.ROOT)?.toBooleanStrictOrNull()
            }
            valueType == Int::class -> {
                // A value written as the Long 3000000000 reads back as null here, because it is
                // out of Int range.
                sharedPreferences.getString(key, null)?.toIntOrNull()
            }
            valueType == Long::class -> {
                sharedPreferences.getString(key, null)?.toLongOrNull()
            }
            valueType == Float::class -> {
                sharedPreferences.getString(key, null)?.toFloatOrNull()
            }
            valueType == JSONObject::class -> {
                try {
                    sharedPreferences.getString(key, null)?.let { JSONObject(it) }
                } catch (jsonException: JSONException) {
                    // Malformed JSON is logged and reported as null rather than thrown.
                    logger.warn(TAG, { "The provided key [$key] has a JSON value that cannot be converted into JSON" }, jsonException)
                    null
                }
            }
            valueType == ByteArray::class -> {
                // Mirrors put, which encodes byte arrays with the same Base64.DEFAULT flag.
                sharedPreferences.getString(key, null)?.let { Base64.decode((it), Base64.DEFAULT) }
            }
            valueType == InputStream::class -> {
                // Each call returns a new in-memory stream over the stored text's UTF-8 bytes.
                sharedPreferences.getString(key, null)?.let { ByteArrayInputStream(it.toByteArray(Charsets.UTF_8)) }
            }
            else -> {
                logger.warn(TAG, { "The provided key [$key] has a value of unsupported type [$valueType]" })
                null
            }
        }
    } as T?

    suspend fun <T : DataModel> getDataModel(key : String, valueType : KClass<*>): T? = withContext(ioCoroutineContext) {
        // Gson rebuilds the JSON written by put's DataModel branch as an instance of valueType. A
        // missing key gives null.
        sharedPreferences.getString(key, null)
            ?.let {
                return@let gson.fromJson(
                    it,
                    valueType.java
                ) as DataModel
            }
    } as T?

    suspend fun <T> getSet(key : String, elementClass: KClass<*>): Set<T>? = withContext(ioCoroutineContext) {
        // Only native string sets, as written by putSet, are readable. Other element types log a
        // warning and return null.
        if (elementClass == String::class) {
            sharedPreferences.getStringSet(key, null)
        } else {
            logger.warn(TAG, {
                "The provided key [$key] cannot be retrieved because the set element " +
                        "type is not supported. The only supported type is String."
            })
            null
        }
    } as Set<T>?

    suspend fun <T> put(key : String, value: T): Boolean {
        return withContext(ioCoroutineContext) {
            // Branches run in order on the runtime type. Booleans and numbers are stored via
            // toString, for example 1.5f becomes "1.5", which get turns back with toFloatOrNull.
            when (value) {
                is String -> {
                    sharedPreferences.edit().putString(key, value).commit()
                }
                is Boolean -> {
                    sharedPreferences.edit().putString(key, value.toString()).commit()
                }
                is Int -> {
                    sharedPreferences.edit().putString(key, value.toString()).commit()
                }
                is Long -> {
                    sharedPreferences.edit().putString(key, value.toString()).commit()
                }
                is Float -> {
                    sharedPreferences.edit().putString(key, value.toString()).commit()
                }
                is JSONObject -> {
                    sharedPreferences.edit().putString(key, value.toString()).commit()
                }
                is ByteArray -> {
                    val encodedByteValue = Base64.encodeToString(value, Base64.DEFAULT)
                    sharedPreferences.edit().putString(key, encodedByteValue).commit()
                }
                is InputStream -> {
                    withContext(ioCoroutineContext) {
                        // reset returns to the last mark, for example to the start of a
                        // ByteArrayInputStream, so bytes already consumed are still saved.
                        if (value.markSupported()) value.reset()
                    } // Reset the stream in case data has previously been read and not reset.
                    // Reads the rest of the stream as UTF-8 text, and use closes the caller's
                    // stream afterwards.
                    val stringValue = value.bufferedReader().use { it.readText() }
                    sharedPreferences.edit().putString(key, stringValue).commit()
                }
                is DataModel -> {
                    sharedPreferences.edit().putString(key, gson.toJson(value)).commit()
                }
                is Collection<*> -> {
                    // Stored as a JSON string through Gson, unlike putSet, which writes a native
                    // string set.
                    sharedPreferences.edit().putString(key, gson.toJson(value)).commit()
                }
                else -> {
                    // Reached for unsupported types such as Double, and for a null value. Nothing
                    // is written and false is returned.
                    logger.debug(TAG, { "The provided $value for key $key cannot be saved because the type is not supported." })
                    false
                }
            }
        }
    }

    suspend fun <T> putSet(key: String, value: Set<T>, elementClass: KClass<*>) : Boolean {
        return withContext(ioCoroutineContext) {
            if (elementClass == String::class) {
                // Each element is converted with toString, so elements with equal string forms
                // collapse into one entry.
                sharedPreferences.edit().putStringSet(key, value.map { x -> x.toString() }.toSet()).commit()
            } else {
                logger.debug(TAG, { "The provided $value cannot be saved because the set element type is not supported." })
                false
            }
        }
    }

    suspend fun remove(key: String): Boolean {
        return withContext(ioCoroutineContext) {
            // Removing an absent key counts as success and skips the write.
            if (sharedPreferences.contains(key)) {
                sharedPreferences.edit().remove(key).commit()
            } else {
                true
            }
        }
    }

    companion object {
        private const val TAG = "SharedPreferencesStorage"
    }
}
