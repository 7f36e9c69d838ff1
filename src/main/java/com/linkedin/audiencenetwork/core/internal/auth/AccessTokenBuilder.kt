/*
 * Turns a JSON object response into an AccessToken. The token string and expiry seconds come from
 * the response, and the issue time comes from the clock's current millis. The no-argument build,
 * the RestLi build and the JSONArray build all return null.
 */
package com.linkedin.audiencenetwork.core.internal.auth

import com.linkedin.audiencenetwork.core.Clock
import com.linkedin.audiencenetwork.core.ModuleType
import com.linkedin.audiencenetwork.core.auth.AccessToken
import com.linkedin.audiencenetwork.core.data.DataModel
import com.linkedin.audiencenetwork.core.data.DataModelBuilder
import com.linkedin.audiencenetwork.core.logging.Logger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal open class AccessTokenBuilder(
    @ModuleType("CORE_MODULE") private val logger: Logger,
    private val clock: Clock
) : DataModelBuilder {

    override suspend fun build(): DataModel? = null

    override suspend fun buildWithRestLiEncoding(): String? = null

    override fun build(response: JSONArray): DataModel? = null

    /**
     * A missing or mistyped "token" or "expiresInSeconds" makes getString or getLong throw
     * JSONException, so the caller gets null rather than a partial token.
     */
    override fun build(response: JSONObject): DataModel? {
        return try {
            AccessToken(
                response.getString("token"),
                response.getLong("expiresInSeconds"),
                clock.currentTimestamp.timestampInMillis
            )
        } catch (e: JSONException) {
            // The response holds the token itself, so only its size is logged.
            logger.warn(TAG, { "Failed to parse AccessToken from response with ${response.length()} fields" }, e)
            null
        }
    }

    private companion object {
        private const val TAG = "AccessTokenBuilder"
    }
}
