/*
 * Bridges AppsFlyer attribution callbacks to a React Native module and holds events until the
 * JavaScript side is ready. configure starts the SDK once, with a listener whose four callbacks
 * route into the handle methods. Each handler either forwards its event at once or parks it in a
 * pending slot that holds one value per kind. onReactReady stores the context, marks the bridge
 * ready and flushes those slots. Success payloads become JSON strings that carry the AppsFlyer UID
 * before they reach the module, while error messages are passed through as plain strings.
 */
package com.bramebex

import android.app.Application
import android.util.Log
import app.attribution.AttributionPayload
import app.attribution.ConversionPayload
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.facebook.react.bridge.ReactApplicationContext
import gm.passion.app.native_modules.PSAttributionModule
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Singleton bridge que maneja AppsFlyer y coordina con el React Native module
 * Completamente independiente - maneja su propia lógica de cola
 */
class AttributionBridge private constructor() {

    /**
     * Set only by onReactReady; handlers forward only when this is non-null and isReady is true,
     * otherwise they queue.
     */
    private var reactContext: ReactApplicationContext? = null
    /**
     * Kept from configure so the send methods can look up the AppsFlyer UID; while it is null, the
     * UID is sent as an empty string.
     */
    private var application: Application? = null
    private var isReady = false
    /**
     * Set before the SDK is initialised, so every later configure call is ignored even if
     * initialisation threw.
     */
    private var isConfigured = false

    // Cola de eventos pendientes
    private var pendingConversionData: Map<String, Any>? = null
    /**
     * Each pending slot holds a single value, so a second event of the same kind that arrives
     * before React is ready overwrites the first.
     */
    private var pendingAppOpenData: Map<String, String>? = null
    private var pendingConversionError: String? = null
    private var pendingAppOpenError: String? = null

    companion object {
        /**
         * Volatile plus the second null check inside synchronized gives double-checked locking, so
         * concurrent first calls still create exactly one instance.
         */
        @Volatile
        private var instance: AttributionBridge? = null

        fun get(): AttributionBridge {
            return instance ?: synchronized(this) {
                instance ?: AttributionBridge().also { instance = it }
            }
        }
    }

    /**
     * Configura AppsFlyer con el devKey y application context
     */
    fun configure(application: Application, devKey: String, debugLog: Boolean) {
        // Only the first configuration takes effect; a later call with a different devKey or debug
        // flag is dropped with a warning.
        if (isConfigured) {
            Log.w("NativeAttribution", "Already configured. Ignoring.")
            return
        }

        this.application = application
        this.isConfigured = true

        // Only the first eight characters of the key reach the log.
        Log.d("NativeAttribution", "Configuring with devKey: ${devKey.take(8)}...")

        // Each callback maps onto one handler: app open data, attribution failure, conversion
        // failure and conversion success.
        val conversionListener = object : AppsFlyerConversionListener {
            override fun onAppOpenAttribution(data: MutableMap<String, String>?) {
                Log.d("NativeAttribution", "onAppOpenAttribution")
                handleAppOpenAttribution(data)
            }

            override fun onAttributionFailure(errorMessage: String?) {
                Log.d("NativeAttribution", "onAttributionFailure: $errorMessage")
                handleAppOpenAttributionError(errorMessage)
            }

            override fun onConversionDataFail(errorMessage: String?) {
                Log.d("NativeAttribution", "onConversionDataFail: $errorMessage")
                handleConversionDataError(errorMessage)
            }

            override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {
                Log.d("NativeAttribution", "onConversionDataSuccess")
                handleConversionData(data)
            }
        }

        val appsFlyer = AppsFlyerLib.getInstance()
        appsFlyer.setDebugLog(debugLog)
        // init registers the key and listener and must run before start, which begins the SDK
        // session that leads to the listener callbacks.
        appsFlyer.init(devKey, conversionListener, application)
        appsFlyer.start(application)

        Log.d("NativeAttribution", "Started")
    }

    /**
     * Llamado por el módulo RN cuando está listo
     */
    fun onReactReady(context: ReactApplicationContext) {
        Log.d("NativeAttribution", "React Native is ready")
        this.reactContext = context
        this.isReady = true
        // Calling this again replaces the context and flushes whatever was queued since; slots
        // that were already flushed stay empty.
        flushPendingEvents()
    }

    /**
     * Callback de conversión
     */
    private fun handleConversionData(data: Map<String, Any>?) {
        val ctx = reactContext
        // Reading reactContext once into ctx lets the null check and the send use the same
        // reference.
        if (isReady && ctx != null) {
            // Enviar directamente
            sendConversionData(ctx, data)
        } else {
            // Guardar en cola
            pendingConversionData = data
        }
    }

    /**
     * Callback de app open attribution
     */
    private fun handleAppOpenAttribution(data: Map<String, String>?) {
        val ctx = reactContext
        if (isReady && ctx != null) {
            // Enviar directamente
            sendAppOpenAttribution(ctx, data)
        } else {
            // Guardar en cola
            pendingAppOpenData = data
        }
    }

    /**
     * Callback de error de conversión
     */
    private fun handleConversionDataError(error: String?) {
        val ctx = reactContext
        // A null message is ignored entirely, neither sent nor queued.
        if (error != null) {
            if (isReady && ctx != null) {
                // Enviar directamente
                val attributionModule = getAttributionModule(ctx)
                attributionModule?.notifyConversionDataFailure(error)
            } else {
                // Guardar en cola
                pendingConversionError = error
            }
        }
    }

    /**
     * Callback de error de app open attribution
     */
    private fun handleAppOpenAttributionError(error: String?) {
        val ctx = reactContext
        if (error != null) {
            if (isReady && ctx != null) {
                // Enviar directamente
                val attributionModule = getAttributionModule(ctx)
                attributionModule?.notifyAppOpenAttributionFailure(error)
            } else {
                // Guardar en cola
                pendingAppOpenError = error
            }
        }
    }

    /**
     * Obtiene el módulo de attribution
     */
    private fun getAttributionModule(context: ReactApplicationContext): PSAttributionModule? {
        // Returns null when the module is not registered in this context; callers use ?. so the
        // notification is then skipped without an error.
        return context.getNativeModule(PSAttributionModule::class.java)
    }

    /**
     * Envía datos de app open attribution
     */
    private fun sendAppOpenAttribution(context: ReactApplicationContext, data: Map<String, String>?) {
        try {
            // Limpiar valores nulos
            val cleanedData = data?.filterValues { it != null }?.mapValues { it.value as String }

            val attributedPayload = if (cleanedData != null) {
                buildJsonObject {
                    cleanedData.forEach { (key, value) ->
                        put(key, JsonPrimitive(value))
                    }
                }
            } else {
                // With no data, the data field becomes {"state":"empty"} so it is still an object.
                buildJsonObject {
                    put("state", "empty")
                }
            }

            // The UID falls back to an empty string when no Application was configured or the SDK
            // returns no UID.
            val appsFlyerUid = application?.let { 
                AppsFlyerLib.getInstance().getAppsFlyerUID(it) 
            } ?: ""

            val payload = AttributionPayload(
                afId = appsFlyerUid,
                data = attributedPayload
            )

            val jsonString = Json.encodeToString(AttributionPayload.serializer(), payload)

            Log.d("NativeAttribution", "Sending app open attribution: $jsonString")

            val attributionModule = getAttributionModule(context)
            attributionModule?.notifyAppOpenAttribution(jsonString)

        } catch (e: Exception) {
            // Any failure while building or sending is logged and swallowed, and the event is not
            // queued again.
            Log.e("NativeAttribution", "Error sending app open attribution", e)
        }
    }

    /**
     * Envía datos de conversión
     */
    private fun sendConversionData(context: ReactApplicationContext, data: Map<String, Any>?) {
        // Null values are dropped and every other value is stringified, e.g. {"a": 3, "b": true}
        // becomes {"a":"3","b":"true"}; a null map becomes the single entry state=empty.
        try {
            // Limpiar valores nulos
            val cleanedData = data?.filterValues { it != null }?.mapValues { (_, value) ->
                value.toString()
            } ?: mapOf("state" to "empty")

            val appsFlyerUid = application?.let { 
                AppsFlyerLib.getInstance().getAppsFlyerUID(it) 
            } ?: ""

            val payload = ConversionPayload(
                afId = appsFlyerUid,
                data = cleanedData
            )

            // The serializer encodes the plain string map directly; unlike the app open path, no
            // JsonObject is built.
            val jsonString = Json.encodeToString(ConversionPayload.serializer(), payload)

            Log.d("NativeAttribution", "Sending conversion data: $jsonString")

            val attributionModule = getAttributionModule(context)
            attributionModule?.notifyConversionDataSuccess(jsonString)

        } catch (e: Exception) {
            Log.e("NativeAttribution", "Error sending conversion data", e)
        }
    }

    /**
     * Envía eventos pendientes en la cola
     */
    private fun flushPendingEvents() {
        // Guards against a missing context; onReactReady sets one just before calling this.
        val ctx = reactContext ?: return

        // Slots are replayed in a fixed order: conversion data, app open data, conversion error,
        // app open error. Each slot is cleared after its attempt even if the send logged an
        // exception, because the send methods catch internally.
        pendingConversionData?.let {
            Log.d("NativeAttribution", "Retrying pending conversion data")
            sendConversionData(ctx, it)
            pendingConversionData = null
        }

        pendingAppOpenData?.let {
            Log.d("NativeAttribution", "Retrying pending app open attribution")
            sendAppOpenAttribution(ctx, it)
            pendingAppOpenData = null
        }

        pendingConversionError?.let {
            Log.d("NativeAttribution", "Retrying pending conversion error")
            val attributionModule = getAttributionModule(ctx)
            attributionModule?.notifyConversionDataFailure(it)
            pendingConversionError = null
        }

        pendingAppOpenError?.let {
            Log.d("NativeAttribution", "Retrying pending app open attribution error")
            val attributionModule = getAttributionModule(ctx)
            attributionModule?.notifyAppOpenAttributionFailure(it)
            pendingAppOpenError = null
        }
    }
}
