/*
 * Pairs a token with its generation time and lifetime, letting callers derive its expiry and test
 * it against a supplied clock reading.
 */
package com.linkedin.audiencenetwork.core.auth

import com.linkedin.audiencenetwork.core.data.DataModel
import kotlinx.serialization.Serializable

/**
 * A data model for an access token used to authenticate a SDK caller.
 */
@Serializable
data class AccessToken(
    val token: String,
    private val expiresInSeconds: Long,
    private val generatedTimeInMillis: Long,
) : DataModel {
    companion object {
        const val ACCESS_TOKEN_CACHE_KEY = "x-li-access-token"
        const val ACCESS_TOKEN_EXPIRES_IN_KEY = "expiresInSeconds"
        const val ACCESS_TOKEN_KEY = "token"
    }

    /**
     * Seconds become millis before adding, e.g. generated at 1000 ms with 60 s expires at 61000
     * ms.
     */
    fun expirationTimeInMillis(): Long =
        generatedTimeInMillis + expiresInSeconds * 1000L

    /**
     * Strict comparison: the token still counts as valid at exactly its expiry millisecond.
     */
    fun hasExpired(currentTimeInMillis: Long): Boolean =
        currentTimeInMillis > expirationTimeInMillis()
}
