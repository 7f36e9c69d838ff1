/*
 * Posts one tracking event as a JSON POST to /event on a fixed host and suspends until the network
 * service reports back. send switches to the IO context, encodes the event body with the wrapper's
 * own serializer and the event info by its static type, and joins both into one JSON object. It
 * builds the request with HttpRequestGenerator, then bridges the listener callback into the
 * coroutine. Success yields SuccessWithoutData and failure yields a Failure carrying the reason
 * and status code, so callers never see the response body.
 */
package com.linkedin.audiencenetwork.core.internal.tracking

import com.linkedin.audiencenetwork.core.CoroutineContextType
import com.linkedin.audiencenetwork.core.data.ResultWrapper
import com.linkedin.audiencenetwork.core.exceptionhandler.LiUncaughtExceptionHandler
import com.linkedin.audiencenetwork.core.internal.networking.HttpRequestGenerator
import com.linkedin.audiencenetwork.core.networking.HttpRequest
import com.linkedin.audiencenetwork.core.networking.HttpRequestBody
import com.linkedin.audiencenetwork.core.networking.HttpResponse
import com.linkedin.audiencenetwork.core.networking.HttpResponseListener
import com.linkedin.audiencenetwork.core.networking.NetworkService
import com.linkedin.audiencenetwork.core.tracking.TrackingEvent
import com.linkedin.audiencenetwork.core.tracking.TrackingEventWrapper
import com.linkedin.audiencenetwork.core.tracking.TrackingService
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import org.json.JSONObject
import kotlin.coroutines.CoroutineContext

/**
 * An implementation that sends tracking events.
 *
 * @property networkService Network service to be used for posting tracking events.
 * @property ioCoroutineContext Coroutine Context used to post network requests.
 * @property liUncaughtExceptionHandler Exception handler for catching uncaught errors.
 */
public class TrackingServiceImpl(
    private val networkService: NetworkService,
    @CoroutineContextType("IO_COROUTINE_CONTEXT")
    private val ioCoroutineContext: CoroutineContext,
    private val liUncaughtExceptionHandler: LiUncaughtExceptionHandler,
) : TrackingService {

    override suspend fun<Event : TrackingEvent> send(
        event: TrackingEventWrapper<Event>
    ): ResultWrapper<Unit> =
        withContext(ioCoroutineContext) {
            val body = HttpRequestBody("application/json") {
                // encodeDefaults = true keeps properties still at their default values in the
                // output instead of dropping them; a new Json instance is built on each call.
                val json = Json { encodeDefaults = true }
                // The generic Event has no serializer resolvable here, so the one carried by the
                // wrapper is used.
                val eventBody = json.encodeToJsonElement(
                    event.eventBodySerializer,
                    event.eventBody,
                )
                // Encoded by inferring eventInfo's static type, so that type must be serializable.
                val eventInfo = json.encodeToJsonElement(
                    event.eventInfo,
                )
                // Produces text shaped as {"eventBody": ..., "eventInfo": ...}.
                buildJsonObject {
                    put("eventBody", eventBody)
                    put("eventInfo", eventInfo)
                }.toString()
            }
            val request = HttpRequestGenerator.generate(
                method = HttpRequest.Method.POST,
                path = "/event",
                body = body,
                uncaughtExceptionHandler = liUncaughtExceptionHandler,
                host = "www.tracking-host.example"
            )
            // No timeout is set here; if neither callback fires, the coroutine waits until it is
            // cancelled.
            return@withContext suspendCancellableCoroutine { continuation ->
                networkService.execute(request, object : HttpResponseListener<JSONObject> {
                    override fun onSuccess(response: HttpResponse<JSONObject>) {
                        // The isActive check skips resuming a coroutine that was already cancelled
                        // or resumed, since resuming twice throws.
                        if (continuation.isActive) {
                            continuation.resume(ResultWrapper.SuccessWithoutData, null)
                        }
                    }

                    override fun onFailure(reason: String, httpStatusCode: Int) {
                        if (continuation.isActive) {
                            // For example, reason "timeout" with status 504 gives cause "HTTP
                            // Status Code: 504".
                            continuation.resume(
                                ResultWrapper.Failure(
                                    reason = reason,
                                    cause = "HTTP Status Code: $httpStatusCode",
                                ),
                                null
                            )
                        }
                    }
                }, JSONObject::class.java)
            }
        }
}
