package com.linkedin.audiencenetwork.core.tracking

import kotlinx.serialization.SerializationStrategy

/**
 * Wrapper for pre-serialization local event handling.
 *
 * @property eventBody The complex type implementing TrackingEvent to be tracked.
 * @property eventInfo Contains meta information relevant to the [eventBody].
 * @property eventBodySerializer The serializer used to serialize the [eventBody].
 */
internal data class TrackingEventWrapper<Event : TrackingEvent>(
    val eventBody: Event,
    val eventInfo: EventInfo,
    val eventBodySerializer: SerializationStrategy<Event>
)
