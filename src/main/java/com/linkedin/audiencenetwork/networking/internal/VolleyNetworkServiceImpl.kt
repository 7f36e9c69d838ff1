/*
 * Sends HTTP requests through a Volley request queue and keeps serialized data models in that
 * queue's cache. Collaborators such as the logger, exception handler, telemetry, mutex and clock
 * arrive through inject() after construction, so inject() must run before the other methods touch
 * them. Each request is wrapped in a VolleyHttpRequest and then either queued or refused,
 * depending on the interceptors. initialize() and shutdown() run asynchronously on the IO context
 * and flip a shared volatile flag that isInitialized() reads.
 */
package com.linkedin.audiencenetwork.networking.internal

import android.content.Context
import com.android.volley.Cache
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.linkedin.audiencenetwork.core.Clock
import com.linkedin.audiencenetwork.core.CoroutineContextType
import com.linkedin.audiencenetwork.core.exceptionhandler.LiUncaughtExceptionHandler
import com.linkedin.audiencenetwork.core.logging.Logger
import com.linkedin.audiencenetwork.core.networking.HttpInterceptor
import com.linkedin.audiencenetwork.core.networking.HttpRequest
import com.linkedin.audiencenetwork.core.networking.HttpResponseListener
import com.linkedin.audiencenetwork.core.networking.NetworkService
import com.linkedin.audiencenetwork.core.telemetry.TelemetryService
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json

private const val TAG = "VolleyNetworkServiceImpl"

public class VolleyNetworkServiceImpl(
    private val appContext: Context,
    private val gson: Gson,
    @CoroutineContextType("DEFAULT_COROUTINE_CONTEXT") private val defaultCoroutineContext: CoroutineContext,
    @CoroutineContextType("IO_COROUTINE_CONTEXT") private val ioCoroutineContext: CoroutineContext,
    @CoroutineContextType("MAIN_COROUTINE_CONTEXT") private val mainCoroutineContext: CoroutineContext,
) : NetworkService {

    /**
     * Direct injected value
     */
    private lateinit var liUncaughtExceptionHandler: LiUncaughtExceptionHandler

    /**
     * Direct injected value
     */
    private lateinit var logger: Logger

    /**
     * Direct injected value
     */
    private lateinit var telemetryService: TelemetryService

    /**
     * Direct injected value
     */
    private lateinit var mutex: Mutex

    /**
     * Direct injected value
     */
    private lateinit var clock: Clock

    /**
     * Volatile because initialize() and shutdown() write this flag from IO coroutines while
     * isInitialized() may read it from any thread.
     */
    @Volatile
    private var isVolleyNetworkServiceInitialized: Boolean = false

    /**
     * Built at construction from the application context; requests and all cache methods share
     * this one queue and its cache.
     */
    private val queue: RequestQueue = Volley.newRequestQueue(appContext)

    override fun <T> execute(
        request: HttpRequest,
        listener: HttpResponseListener<T>,
        responseClass: Class<T>,
        httpInterceptor: HttpInterceptor?,
    ) {
        // A null interceptor becomes an empty list, which makes the other overload queue the
        // request directly.
        execute(request, listener, responseClass, listOfNotNull(httpInterceptor))
    }

    override fun <T> execute(
        request: HttpRequest,
        listener: HttpResponseListener<T>,
        responseClass: Class<T>,
        httpInterceptors: List<HttpInterceptor>,
    ) {
        logger.debug(TAG, { "execute: $request" })
        // Forwards both callbacks unchanged to the caller's listener; the Volley request gets this
        // wrapper rather than the caller's object.
        val responseListener = object : HttpResponseListener<T> {
            override fun onSuccess(response: T) {
                listener.onSuccess(response)
            }

            override fun onFailure(errorMessage: String, statusCode: Int) {
                listener.onFailure(errorMessage, statusCode)
            }
        }
        // Built before the path is chosen, so the three queuing branches share it; it is also
        // built when an interceptor blocks the request, though it is then never queued.
        val volleyRequest = VolleyHttpRequest(
            request = request,
            responseListener = responseListener,
            responseClass = responseClass,
            liUncaughtExceptionHandler = liUncaughtExceptionHandler,
            logger = logger,
            gson = gson,
            ioCoroutineContext = ioCoroutineContext,
            telemetryService = telemetryService,
        )

        // Choose the correct path for request handling:
        when {
            // If no interceptors are specified, proceed with the request directly
            httpInterceptors.isEmpty() -> {
                logger.debug(TAG, { "No HttpInterceptors were provided" })
                logger.debug(TAG, { "Adding request to queue: $request" })
                queue.add(volleyRequest)
            }

            // If none of the specified interceptors want to intercept the specific request, then proceed without interceptors
            httpInterceptors.none { it.shouldIntercept(request) } -> {
                logger.debug(TAG, { "None of the HttpInterceptors want to intercept the request" })
                logger.debug(TAG, { "Adding request to queue: $request" })
                queue.add(volleyRequest)
            }

            // If interceptors block the request, return failure response immediately
            httpInterceptors.any {
                // intercept() runs only for interceptors that claim the request, and any() stops
                // at the first refusal. With A (claims, proceed true) and B (claims, proceed
                // false), A's intercept runs first, then B's, and B's refusal leads to failure.
                // Interceptors after B are not asked.
                it.shouldIntercept(request) && !it.intercept(request).proceed
            } -> {
                logger.warn(TAG, { "One of the HttpInterceptors doesn't want to proceed" })
                // The failure is delivered synchronously on the caller's thread, and nothing is
                // added to the queue.
                listener.onFailure("One of the HttpInterceptors doesn't want to proceed, request is returned")
            }

            // Otherwise, proceed with interceptors as they allow the request
            else -> {
                // Reached when at least one interceptor claims the request and every claiming
                // interceptor allowed it to proceed.
                logger.debug(TAG, { "HttpInterceptors allow the request: $request" })
                logger.debug(TAG, { "Adding request to queue: $request" })
                queue.add(volleyRequest)
            }
        }
    }

    override fun <T> getCachedDataModel(
        key: String,
        deserializer: DeserializationStrategy<T>
    ): T? =
        try {
            // A missing key or null data gives null; otherwise the bytes are read as UTF-8 text
            // and decoded as JSON with the given strategy.
            queue.cache.get(key)?.data?.let { d ->
                Json.decodeFromString(
                    deserializer,
                    String(d)
                )
            }
        } catch (exception: SerializationException) {
            // Only serialization failures are caught here; after reporting, a corrupt entry reads
            // as null, the same as a missing one.
            liUncaughtExceptionHandler.reportNonFatalAndThrowInDebug(
                tag = TAG,
                exception = exception,
            )
            null
        }

    /**
     * Fills the lateinit fields; calling execute, the cache methods, initialize or shutdown before
     * this throws on first access to them.
     */
    public fun inject(
        liUncaughtExceptionHandler: LiUncaughtExceptionHandler,
        logger: Logger,
        telemetryService: TelemetryService,
        mutex: Mutex,
        clock: Clock,
    ) {
        this.liUncaughtExceptionHandler = liUncaughtExceptionHandler
        this.logger = logger
        this.telemetryService = telemetryService
        this.mutex = mutex
        this.clock = clock
    }

    override fun isInitialized(): Boolean {
        return isVolleyNetworkServiceInitialized
    }

    override fun initialize(complete: (Boolean) -> Unit) {
        // Fire and forget: the caller returns at once and learns the outcome only through
        // complete.
        CoroutineScope(ioCoroutineContext).launch {
            logger.debug(TAG, { "initialize" })
            // Serializes concurrent initialize() calls so the queue is started at most once while
            // the flag stays true; shutdown() does not take this lock.
            mutex.withLock {
                if (isVolleyNetworkServiceInitialized) {
                    logger.debug(TAG, { "VolleyNetworkServiceImpl is already initialized" })
                } else {
                    var initializationType = ""
                    // Only start the request queue if the SDK wasn't initialized for a shutdown
                    if (appContext.getSharedPreferences("init_for_shutdown_shared_preferences", Context.MODE_PRIVATE)
                            .getBoolean("initialization_for_shutdown", false)
                    ) {
                        initializationType = "for_shutdown"
                    } else {
                        queue.start()
                    }
                    isVolleyNetworkServiceInitialized = true
                    logger.debug(TAG, {
                        "VolleyNetworkServiceImpl initialized $initializationType, " +
                            "isInitialized: $isVolleyNetworkServiceInitialized"
                    })
                }
                // Runs on the main context while still holding the lock, both on the first call
                // and on repeats; both branches leave the flag true.
                withContext(mainCoroutineContext) {
                    complete.invoke(isVolleyNetworkServiceInitialized)
                }
            }
        }
    }

    /**
     * Returns true only when an entry existed and was removed, and false when the key was absent.
     */
    override fun removeDataFromCache(key: String): Boolean =
        queue.cache.get(key)?.run {
            queue.cache.remove(key)
            true
        } ?: false

    @Throws(SerializationException::class)
    override fun <T> putDataModelInCache(
        key: String,
        serializer: SerializationStrategy<T>,
        value: T,
        ttl: Long?,
    ) {
        val cacheEntry = Cache.Entry()
        // UTF-8 JSON bytes, matching how getCachedDataModel decodes them.
        cacheEntry.data = Json.encodeToString(serializer, value).toByteArray()
        cacheEntry.lastModified = clock.getCurrentTimestamp().timestampInMillis
        // A null ttl becomes Long.MAX_VALUE, which Volley's expiry check against the current time
        // in millis never passes; any other value is stored as given.
        cacheEntry.ttl = ttl ?: Long.MAX_VALUE
        queue.cache.put(key, cacheEntry)
    }

    override fun shutdown() {
        CoroutineScope(ioCoroutineContext).launch {
            logger.debug(TAG, { "shutdown" })
            // Clears the flag before stopping the queue, without the mutex, so it can interleave
            // with an initialize() in progress.
            isVolleyNetworkServiceInitialized = false
            queue.stop()
        }
    }
}
