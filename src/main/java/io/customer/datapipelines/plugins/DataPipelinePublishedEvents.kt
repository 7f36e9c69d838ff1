/*
 * Segment analytics plugin in the Before stage that passes every event through unchanged. It
 * mirrors identify and screen events onto the SDK event bus as ProfileIdentifiedEvent and
 * ScreenViewedEvent. execute sends each BaseEvent by subtype to its handler; only identify and
 * screen publish, while alias, group and track return their payload as is.
 */
package io.customer.datapipelines.plugins

import com.segment.analytics.kotlin.core.AliasEvent
import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.BaseEvent
import com.segment.analytics.kotlin.core.GroupEvent
import com.segment.analytics.kotlin.core.IdentifyEvent
import com.segment.analytics.kotlin.core.ScreenEvent
import com.segment.analytics.kotlin.core.Settings
import com.segment.analytics.kotlin.core.TrackEvent
import com.segment.analytics.kotlin.core.platform.EventPlugin
import com.segment.analytics.kotlin.core.platform.Plugin

import dagger.hilt.EntryPoints

import io.customer.sdk.communication.Event
import io.customer.sdk.communication.EventBus
import io.customer.sdk.communication.EventBusImpl
import io.customer.sdk.core.di.SDKComponent

class DataPipelinePublishedEvents : EventPlugin {
    override val type: Plugin.Type = Plugin.Type.Before
    /**
     * The bus is looked up once, when the plugin is built, so SDKComponent must be usable by then.
     */
    private val eventBus: EventBus = SDKComponent.eventBus

    /**
     * Being lateinit, analytics must be assigned before it is read.
     */
    override lateinit var analytics: Analytics

    override fun alias(payload: AliasEvent): AliasEvent = payload

    override fun group(payload: GroupEvent): GroupEvent = payload

    // Publishes identified profiles on the SDK event bus
    override fun identify(payload: IdentifyEvent): IdentifyEvent {
        // publish is reached through a cast, so the bus must be an EventBusImpl.
        val event = Event.ProfileIdentifiedEvent(identifier = payload.userId)
        (eventBus as EventBusImpl).publish(event)
        // Returning the same payload lets the event continue down the pipeline unmodified.
        return payload
    }

    // Publishes viewed screens on the SDK event bus
    override fun screen(payload: ScreenEvent): ScreenEvent {
        val event = Event.ScreenViewedEvent(name = payload.name)
        (eventBus as EventBusImpl).publish(event)
        return payload
    }

    override fun track(payload: TrackEvent): TrackEvent = payload

    override fun update(settings: Settings, type: Plugin.UpdateType) {
        EntryPoints.update(settings, type)
    }

    override fun execute(event: BaseEvent): BaseEvent {
        // There is no else branch, so this when relies on BaseEvent being sealed; a new subtype
        // would need its own branch here.
        return when (event) {
            is AliasEvent -> alias(event)
            is TrackEvent -> track(event)
            is GroupEvent -> group(event)
            is ScreenEvent -> screen(event)
            is IdentifyEvent -> identify(event)
        }
    }
}
