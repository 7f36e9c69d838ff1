package com.linkedin.audiencenetwork.core.auth

import com.linkedin.audiencenetwork.core.Service

/**
 * A service interface to abstract out different authentication methods.
 */
interface AuthenticationService : Service {
    /**
     * Retrieves the current access token being used to authenticate the caller.
     *
     * @return The current access token used to authenticate the caller, if any.
     */
    fun getAccessToken(): AccessToken?

    /**
     * Retrieves the client session UUID being associated to all requests within the client session.
     *
     * @return The current client session UUID.
     */
    fun getClientSessionUUID(): String

    /**
     * Revokes the current access token being used to authenticate the caller.
     */
    fun revokeAccessToken(): Boolean

    /**
     * Performs the necessary authorization flow to fetch the access token used for authenticating
     * the publisher.
     *
     * @return The access token used to authenticate the publisher.
     */
    suspend fun fetchAccessToken(): AccessToken?
}
