/*
 * An abstract base that keeps two untyped fields, paint and indicator, and casts them differently
 * in each method. When building a Glide media-store URI loader they become a Context and a Class.
 * When filtering log messages they become a component set and a minimum Logger.Level. When fanning
 * out partial saves, paint becomes a list of MPSaveHandler. The constructor chosen decides what
 * these fields hold, so it must match the methods later called.
 */
package com.rd.draw.drawer.type

import android.content.Context
import android.net.Uri

import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.stream.QMediaStoreUriLoader
import com.google.firebase.database.logging.Logger

import gm.passion.app.shared.profile.data.source.models.MPSavePartialResponses
import gm.passion.app.shared.profile.data.source.models.MPSaveResponse
import gm.passion.app.shared.profile.data.source.save_handlers.MPSaveHandler

import java.io.File

abstract class BaseDrawer : Any, ModelLoaderFactory<Uri, Any?> {
    var paint: Any? = null
    var indicator: Any? = null
    override fun build(
        multiFactory: MultiModelLoaderFactory?
    ): ModelLoader<Uri, Any?> {
        return QMediaStoreUriLoader(
            paint as Context?,
            multiFactory!!.build(File::class.java, indicator as Class<Any?>),
            multiFactory.build(Uri::class.java, indicator as Class<Any?>),
            indicator as Class<Any?>
        )
    }

    fun onLogMessage(
        logLevel: Logger.Level, component: String?, message: String?, timestamp: Long
    ) {
        // Messages below the level held in indicator are dropped; for example, a threshold ordinal
        // of 1 drops ordinal-0 messages.
        if (logLevel.ordinal >= (indicator as Logger.Level).ordinal) {
            val allowedComponents = paint as Set<String?>?
            if (allowedComponents == null || logLevel.ordinal > 0 || allowedComponents.contains(
                    component
                )
            ) {
                val logMessage = buildLogMessage(message)
                // Ordinals 0 to 3 map onto the four abstract sinks; any other ordinal throws.
                when (logLevel.ordinal) {
                    0 -> debug(component, logMessage)
                    1 -> info(component, logMessage)
                    2 -> warn(component, logMessage)
                    3 -> error(component, logMessage)
                    else -> throw RuntimeException("Should not reach here!")
                }
            }
        }
    }

    abstract fun debug(component: String?, message: String?)
    abstract fun info(component: String?, message: String?)
    abstract fun warn(component: String?, message: String?)
    abstract fun error(component: String?, message: String?)
    abstract fun buildLogMessage(message: String?): String?

    suspend fun savePartialToAllHandlers(model: Map<String?, Any?>): MPSavePartialResponses {
        val responses: MutableList<MPSaveResponse?> = ArrayList<MPSaveResponse?>()
        // Handlers are called one after another in list order, and a null entry throws.
        for (it: MPSaveHandler? in paint as List<MPSaveHandler?>) {
            responses.add(it!!.savePartial(model))
        }
        return MPSavePartialResponses(responses)
    }

    constructor(paint: Any?, indicator: Any?) {
        this.paint = paint
        this.indicator = indicator
    }

    /**
     * With both fields as empty lists, savePartialToAllHandlers returns an empty response list.
     */
    constructor() {
        this.paint = ArrayList<Any?>()
        this.indicator = ArrayList<Any?>()
    }

    constructor(i: Int)
}
