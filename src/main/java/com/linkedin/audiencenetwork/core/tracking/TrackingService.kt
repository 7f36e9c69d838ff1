package com.linkedin.audiencenetwork.core.tracking

import com.linkedin.audiencenetwork.core.data.ResultWrapper

/**
 * Entry point for event tracking.
 *
 * @see [TrackingEvent] and [TrackingEventWrapper] for setting up an event for tracking.
 */
internal interface TrackingService {

    /**
     * Sends the wrapped [Event] and reports the outcome as a [ResultWrapper].
     */
    suspend fun <Event : TrackingEvent> send(event: TrackingEventWrapper<Event>): ResultWrapper<Unit>
}
