package com.linkedin.audiencenetwork.core.networking

/**
 * The result of a HTTP interceptor
 * @param proceed - whether the request should proceed or not.
 * @param reason - the reason for not proceeding with the request.
 */
public data class HttpInterceptResult(
    val proceed: Boolean,
    val reason: String?
)
