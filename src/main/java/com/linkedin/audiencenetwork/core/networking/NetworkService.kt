package com.linkedin.audiencenetwork.core.networking

import com.linkedin.audiencenetwork.core.Service
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy

/**
 * A service that handles network requests.
 */
public interface NetworkService : Service {
    /**
     * Clears the specified item from the networking data cache if present.
     * @param key the key of the cached data to remove.
     * @return true if the item was removed successfully.
     */
    public fun removeDataFromCache(key: String): Boolean

    /**
     * Puts the specified object in the networking data cache.
     * @param key the key for the object.
     * @param serializer a serializer for the object which will be used for serialization.
     * @param value the object to place in the cache.
     * @param ttl the time for which the object should be cached,
     * or null if the cache expiry of the network service should be used; the default is null.
     */
    public fun <T> putDataModelInCache(
        key: String,
        serializer: SerializationStrategy<T>,
        value: T,
        ttl: Long? = null
    )

    /**
     * Returns the cached object by a given key, if the object is present and has not expired.
     * @param key the key of the cached data.
     * @param deserializer a deserializer for the data.
     * @return the cached object, or null otherwise.
     */
    public fun <T> getCachedDataModel(
        key: String,
        deserializer: DeserializationStrategy<T>
    ): T?

    /**
     * Executes the specified [HttpRequest].
     * @param request the HTTP request to execute.
     * @param listener a listener for the result of the HTTP request.
     * @param responseClass the class of the response object which will be deserialized from the
     * HTTP response body.
     * @param httpInterceptor an optional intercepter for intercepting the HTTP request.
     */
    public fun <T> execute(
        request: HttpRequest,
        listener: HttpResponseListener<T>,
        responseClass: Class<T>,
        httpInterceptor: HttpInterceptor? = null
    )

    /**
     * Executes the specified [HttpRequest].
     * @param request the HTTP request to execute.
     * @param listener a listener for the result of the HTTP request.
     * @param responseClass the class of the response object which will be deserialized from the
     * HTTP response body.
     * @param httpInterceptors an list of interceptors for intercepting the HTTP request.
     */
    public fun <T> execute(
        request: HttpRequest,
        listener: HttpResponseListener<T>,
        responseClass: Class<T>,
        httpInterceptors: List<HttpInterceptor>
    )
}
