/*
 * Buffers telemetry events in three queues, one per severity, and posts each queue as a batch to
 * the "/lanSdkTelemetryEvents" action endpoint. reportEvent logs and serializes an event, appends
 * it to its severity's queue, and starts a send when that queue reaches 15 INFO, 10 WARNING or 5
 * CRITICAL events, or when the caller forces it. sendEvents drains a queue under that queue's
 * lock, then builds and runs a POST on the IO context. forceSendEvents flushes all three queues
 * and also runs from an app component callback registered at construction, while shutdown clears
 * the queues.
 */
package com.linkedin.audiencenetwork.core.internal.telemetry

import com.linkedin.audiencenetwork.core.CoreService
import com.linkedin.audiencenetwork.core.CoroutineContextType
import com.linkedin.audiencenetwork.core.ModuleType
import com.linkedin.audiencenetwork.core.data.LanSdkDataProvider
import com.linkedin.audiencenetwork.core.exceptionhandler.LiUncaughtExceptionHandler
import com.linkedin.audiencenetwork.core.internal.networking.HttpRequestGenerator
import com.linkedin.audiencenetwork.core.logging.Logger
import com.linkedin.audiencenetwork.core.networking.HttpRequest
import com.linkedin.audiencenetwork.core.networking.HttpResponse
import com.linkedin.audiencenetwork.core.networking.HttpResponseListener
import com.linkedin.audiencenetwork.core.networking.NetworkService
import com.linkedin.audiencenetwork.core.telemetry.TelemetryEvent
import com.linkedin.audiencenetwork.core.telemetry.TelemetryEventSeverity
import com.linkedin.audiencenetwork.core.telemetry.TelemetryService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject
import org.json.JSONObject

/**
 * Each queue also serves as the lock for its own contents. coreService is used only in init, so it
 * is not kept as a field.
 */
internal class TelemetryServiceImpl(
    @ModuleType("CORE_MODULE") private val logger: Logger,
    coreService: CoreService,
    private val networkService: NetworkService,
    private val liUncaughtExceptionHandler: LiUncaughtExceptionHandler,
    @CoroutineContextType("IO_COROUTINE_CONTEXT") private val ioCoroutineContext: CoroutineContext,
    private val lanSdkDataProvider: Provider<LanSdkDataProvider>
) : TelemetryService {
    /**
     * The initial capacities match the flush thresholds in reportEvent, but ArrayDeque grows past
     * them, so a backlog left by failed sends is not capped.
     */
    private val infoEventsBufferQueue = ArrayDeque<JsonObject>(15)
    private val warningEventsBufferQueue = ArrayDeque<JsonObject>(10)
    private val criticalEventsBufferQueue = ArrayDeque<JsonObject>(5)

    init {
        // When the core service invokes this callback, every queue is flushed, so events still
        // below their thresholds go out too.
        coreService.addAppComponentCallback {
            forceSendEvents()
        }
    }

    private fun logEvent(
        event: TelemetryEvent,
        forceSend: Boolean
    ) {
        // The message is a lambda, so the string is built only if the logger evaluates it.
        // Severity picks only the log level here; buffering is decided in reportEvent.
        val message: () -> String = { "reportEvent(forceSend: $forceSend) called for $event" }
        when (event.severity) {
            TelemetryEventSeverity.INFO -> logger.info("TelemetryServiceImpl", message)
            TelemetryEventSeverity.WARNING -> logger.warn("TelemetryServiceImpl", message)
            TelemetryEventSeverity.CRITICAL -> logger.error("TelemetryServiceImpl", message)
        }
    }

    /**
     * The queue passed in is both the source of the batch and the place a failed batch returns to.
     */
    private fun sendEvents(eventsBufferQueue: ArrayDeque<JsonObject>) {
        // The buffered events are taken out of the queue when the send is requested, so events
        // reported while this batch is in flight start a new batch.
        val events = synchronized(eventsBufferQueue) {
            // toList copies the contents before clear, so the coroutine works on a snapshot that
            // later adds or clears cannot change.
            eventsBufferQueue.toList().also { eventsBufferQueue.clear() }
        }
        // An empty queue skips the request, so forceSendEvents on idle queues sends nothing.
        if (events.isEmpty()) {
            return
        }
        // The send runs on the IO context, so callers return before any network work.
        CoroutineScope(ioCoroutineContext).launch {
            // The client data is fetched through the Provider inside the coroutine, so it is read
            // at send time rather than when the events were reported.
            val lanSdkClientInJSONFormat =
                lanSdkDataProvider.get().lanSdkClientInJSONFormat

            // The events go in the body as the list's toString, a bracketed, comma-separated run
            // of each event's JSON text, e.g. [{...}, {...}] for two events.
            val httpRequest = HttpRequestGenerator.generate(
                method = HttpRequest.Method.POST,
                endpoint = "/lanSdkTelemetryEvents",
                headers = mapOf("X-RestLi-Method" to "action"),
                contentType = "application/json",
                queryParamsMap = mapOf("action" to "submit"),
                requestBodyMap = mapOf("lanSdkClient" to lanSdkClientInJSONFormat, "events" to events.toString()),
                exceptionHandler = liUncaughtExceptionHandler
            )

            networkService.execute(
                request = httpRequest,
                listener = object : HttpResponseListener<JSONObject> {
                    // Re-inserting at index 0 keeps report order: if A and B failed while C was
                    // added meanwhile, the queue becomes A, B, C.
                    override fun onFailure(reason: String, httpStatusCode: Int) {
                        logger.warn("TelemetryServiceImpl", {
                            "Failed to send telemetry events, reason: $reason, httpStatusCode: $httpStatusCode"
                        })
                        // After a failure the batch goes back to the front of the queue, so its
                        // events go out again with the next send.
                        synchronized(eventsBufferQueue) { eventsBufferQueue.addAll(0, events) }
                    }

                    override fun onSuccess(response: HttpResponse<JSONObject>) {
                        logger.debug("TelemetryServiceImpl", { "Telemetry events sent successfully, response: $response" })
                        // The batch was already taken out of the queue, so nothing stays buffered.
                    }
                },
                responseType = JSONObject::class.java
            )
        }
    }

    /**
     * Each severity goes out as its own request, in INFO, WARNING, CRITICAL order. The sizes in
     * these log lines are read without the lock, so they can differ from the batch actually taken.
     */
    override fun forceSendEvents() {
        logger.debug("TelemetryServiceImpl", { "forceSendEvents() called" })
        logger.debug("TelemetryServiceImpl", { "Dispatching ${infoEventsBufferQueue.size} INFO events to the server" })
        sendEvents(infoEventsBufferQueue)

        logger.debug("TelemetryServiceImpl", { "Dispatching ${warningEventsBufferQueue.size} WARNING events to the server" })
        sendEvents(warningEventsBufferQueue)

        logger.debug("TelemetryServiceImpl", { "Dispatching ${criticalEventsBufferQueue.size} CRITICAL events to the server" })
        sendEvents(criticalEventsBufferQueue)
    }

    override fun reportEvent(
        event: TelemetryEvent,
        forceSend: Boolean
    ) {
        logEvent(event, forceSend)

        // Serialize the TelemetryEvent to a JsonObject
        val eventObject = Json.encodeToJsonElement(event).jsonObject

        when (event.severity) {
            TelemetryEventSeverity.INFO -> {
                synchronized(infoEventsBufferQueue) { infoEventsBufferQueue.add(eventObject) }
                // A flush starts when the queue reaches 15 events or the caller forces it. Because
                // a failed batch returns to the queue, after a failed send each further INFO
                // event retries with the whole backlog.
                if (infoEventsBufferQueue.size >= 15 || forceSend) {
                    logger.debug("TelemetryServiceImpl", { "Dispatching ${infoEventsBufferQueue.size} INFO events to the server" })
                    sendEvents(infoEventsBufferQueue)
                }
            }
            TelemetryEventSeverity.WARNING -> {
                synchronized(warningEventsBufferQueue) { warningEventsBufferQueue.add(eventObject) }
                // WARNING events follow the INFO pattern with a threshold of 10, so the tenth
                // buffered WARNING triggers a send of all ten.
                if (warningEventsBufferQueue.size >= 10 || forceSend) {
                    logger.debug("TelemetryServiceImpl", { "Dispatching ${warningEventsBufferQueue.size} WARNING events to the server" })
                    sendEvents(warningEventsBufferQueue)
                }
            }
            TelemetryEventSeverity.CRITICAL -> {
                synchronized(criticalEventsBufferQueue) { criticalEventsBufferQueue.add(eventObject) }
                // CRITICAL events flush soonest, once 5 are buffered.
                if (criticalEventsBufferQueue.size >= 5 || forceSend) {
                    logger.debug("TelemetryServiceImpl", { "Dispatching ${criticalEventsBufferQueue.size} CRITICAL events to the server" })
                    sendEvents(criticalEventsBufferQueue)
                }
            }
        }
    }

    override fun shutdown() {
        // The clearing runs asynchronously and sends nothing first. Events reported just after
        // shutdown returns may be cleared or kept, depending on when the coroutine runs.
        CoroutineScope(ioCoroutineContext).launch {
            logger.debug("TelemetryServiceImpl", { "shutdown() called, clearing the events buffer queues" })
            synchronized(infoEventsBufferQueue) { infoEventsBufferQueue.clear() }
            synchronized(warningEventsBufferQueue) { warningEventsBufferQueue.clear() }
            synchronized(criticalEventsBufferQueue) { criticalEventsBufferQueue.clear() }
        }
    }
}
