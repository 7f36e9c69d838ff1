package com.linkedin.audiencenetwork.core.networking

/**
 * The response returned from a HTTP call.
 * @property statusCode - The HTTP status code of the response.
 * @property headers - Headers of the response.
 * @property body - body of the response
 */
public data class HttpResponse<T>(
    val statusCode: Int = 200,
    val headers: Map<String, String>?,
    val body: T
)
