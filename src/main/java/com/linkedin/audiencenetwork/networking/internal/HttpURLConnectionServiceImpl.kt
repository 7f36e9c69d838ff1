/*
 * Sends HTTP requests through HttpURLConnection on the IO coroutine context and reports each
 * result to a caller's listener, while keeping a volatile flag for whether the service is
 * initialized. inject must run first, because the logger, mutex and exception handler are lateinit
 * and only set there. initialize sets the flag under the mutex and reports it on the main context.
 * execute runs the interceptors, opens a connection, lets HttpURLConnectionHelper fill the request
 * and parse the response with Gson into responseClass, and always disconnects. The cache methods
 * store nothing.
 */
package com.linkedin.audiencenetwork.networking.internal

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.google.gson.Gson
import com.linkedin.audiencenetwork.core.CoroutineContextType
import com.linkedin.audiencenetwork.core.exceptionhandler.LiUncaughtExceptionHandler
import com.linkedin.audiencenetwork.core.logging.Logger
import com.linkedin.audiencenetwork.core.networking.HttpInterceptor
import com.linkedin.audiencenetwork.core.networking.HttpRequest
import com.linkedin.audiencenetwork.core.networking.HttpResponseListener
import com.linkedin.audiencenetwork.core.networking.NetworkService
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy

class HttpURLConnectionServiceImpl(
    private val gson: Gson,
    @CoroutineContextType("MAIN_COROUTINE_CONTEXT") private val mainCoroutineContext: CoroutineContext,
    @CoroutineContextType("IO_COROUTINE_CONTEXT") private val ioCoroutineContext: CoroutineContext
) : NetworkService {
    private lateinit var liUncaughtExceptionHandler: LiUncaughtExceptionHandler
    internal lateinit var logger: Logger
    /**
     * Held while initialize checks and sets the flag, so concurrent calls cannot interleave
     * between the check and the write.
     */
    private lateinit var mutex: Mutex

    /**
     * Volatile so isInitialized, called from any thread, sees writes made inside coroutines.
     */
    @Volatile
    private var isHttpURLConnectionServiceInitialized: Boolean = false

    fun inject(
        liUncaughtExceptionHandler: LiUncaughtExceptionHandler,
        logger: Logger,
        mutex: Mutex
    ) {
        this.liUncaughtExceptionHandler = liUncaughtExceptionHandler
        this.logger = logger
        this.mutex = mutex
    }

    override fun initialize(complete: (Boolean) -> Unit) {
        // Returns at once; the result arrives later through complete.
        CoroutineScope(ioCoroutineContext)
            .launch {
                logger.debug("HttpURLConnectionServiceImpl") { "Initializing HttpURLConnectionServiceImpl" }
                mutex.withLock {
                    // A repeated call only logs and still reports true.
                    if (isHttpURLConnectionServiceInitialized) {
                        logger.debug("HttpURLConnectionServiceImpl") { "HttpURLConnectionServiceImpl is already initialized" }
                    } else {
                        isHttpURLConnectionServiceInitialized = true
                    }

                    // Runs while the lock is still held, so a second initialize waits until
                    // complete has returned.
                    withContext(mainCoroutineContext) {
                        complete(isHttpURLConnectionServiceInitialized)
                    }
                }
            }
    }

    override fun <T> execute(
        request: HttpRequest,
        listener: HttpResponseListener<T>,
        responseClass: Class<T>,
        httpInterceptor: HttpInterceptor?
    ) {
        // A null interceptor becomes an empty list, so the request is sent without any check.
        execute(
            request,
            listener,
            responseClass,
            httpInterceptors = httpInterceptor?.let { listOf(it) } ?: kotlin.collections.emptyList()
        )
    }

    override fun <T> execute(
        request: HttpRequest,
        listener: HttpResponseListener<T>,
        responseClass: Class<T>,
        httpInterceptors: List<HttpInterceptor>
    ) {
        logger.debug("HttpURLConnectionServiceImpl") { "Executing request: ${request.url}" }

        // execute returns before any network work, and every listener call is made from this
        // coroutine.
        CoroutineScope(ioCoroutineContext).launch {
            // Interceptors run in list order, and intercept is only called when shouldIntercept is
            // true. For the list [A, B], if A does not apply and B declines, the listener gets a
            // failure and no connection is opened.
            httpInterceptors.forEach {
                if (it.shouldIntercept(request) && !it.intercept(request).proceed) {
                    val errorMessage = "One of the HttpInterceptors doesn't want to proceed, returning the request"
                    logger.warn("HttpURLConnectionServiceImpl") { errorMessage }
                    listener.onFailure(errorMessage)
                    // Leaves the whole coroutine, not just this forEach step.
                    return@launch
                }
            }

            // Forwards both callbacks unchanged to the caller's listener.
            val responseListener = object : HttpResponseListener<T> {
                override fun onSuccess(response: T) {
                    listener.onSuccess(response)
                }

                override fun onFailure(errorMessage: String, errorCode: Int) {
                    listener.onFailure(errorMessage, errorCode)
                }
            }

            // The connection is wrapped for Firebase Performance monitoring, and the cast needs a
            // URL whose connection is HTTP.
            val connection = FirebasePerfUrlConnection.instrument(URL(request.url).openConnection()) as HttpURLConnection
            HttpURLConnectionHelper.addFieldsInRequest(connection, request)

            // Any exception from connect or response handling becomes a failure. For example, an
            // exception with the message "timeout" gives "Exception while executing request:
            // timeout".
            try {
                with(connection) {
                    connect()
                    HttpURLConnectionHelper.handleNetworkResponse(
                        connection,
                        responseClass,
                        responseListener,
                        gson,
                        logger
                    )
                }
            } catch (exception: Exception) {
                val errorMessage = "Exception while executing request: ${exception.message}"
                logger.error("HttpURLConnectionServiceImpl") { errorMessage }
                listener.onFailure(errorMessage)
            } finally {
                // Runs on success, on failure and after an exception alike.
                connection.disconnect()
            }
        }
    }

    /**
     * Holds no cached data: removal reports true for any key.
     */
    override fun removeDataFromCache(key: String): Boolean {
        return true
    }

    override fun <T> putDataModelInCache(
        key: String,
        serializer: SerializationStrategy<T>,
        value: T,
        ttl: Long?
    ) {
        // Caching is not supported by this implementation
    }

    /**
     * Returns null for every key, because nothing is ever stored.
     */
    override fun <T : Any> getCachedDataModel(key: String, deserializer: DeserializationStrategy<T>): T? {
        return null
    }

    override fun isInitialized(): Boolean {
        return isHttpURLConnectionServiceInitialized
    }

    /**
     * Clears the flag later on the IO context without taking the mutex, so isInitialized can still
     * be true just after this returns. A later initialize sets the flag again.
     */
    override fun shutdown() {
        CoroutineScope(ioCoroutineContext).launch {
            logger.debug("HttpURLConnectionServiceImpl") { "Shutting down HttpURLConnectionServiceImpl" }
            isHttpURLConnectionServiceInitialized = false
        }
    }
}
