/*
 * Works out which host platform the SDK runs inside, and which bridge version to report, by
 * probing at runtime for the Unity player class and the React bridge object. devPlatform and
 * devVersion both test Unity before React, so a host with both counts as Unity. The version
 * readers fetch a static field by reflection and fall back to "3.6.1".
 */
package com.minolin.tapsdk.utils

import com.minolin.tapsdk.ReactNativeBridgeVersion

object PlatformUtils {

    private const val TAG = "TRLog_Vers"

    internal fun devPlatform(): String {
        return if (isUnity()) {
            "unity"
        } else if (isReact()) {
            "react"
        } else {
            "android"
        }
    }

    internal fun devVersion(): String {
        return if (isUnity()) {
            unityBridgeVersion()
        } else if (isReact()) {
            reactBridgeVersion()
        } else {
            "3.6.1"
        }
    }

    internal fun isUnity(): Boolean {
        try {
            // Only a missing class counts as absent; any other error thrown while loading it
            // propagates to the caller.
            Class.forName("com.unity3d.player.UnityPlayer")
        } catch (e: ClassNotFoundException) {
            return false
        }
        return true
    }

    // Reports true only when the bridge object could be loaded
    internal fun isReact(): Boolean {
        try {
            ReactNativeBridgeVersion
        } catch (e: ClassNotFoundException) {
            return false
        } catch (e: NoClassDefFoundError) {
            return false
        }
        return true
    }

    internal fun reactBridgeVersion(): String {
        try {
            val field = ReactNativeBridgeVersion.javaClass.getField("VERSION")
            field.isAccessible = true
            // get(null) reads the field as a static; a null value falls through to the default,
            // and a non-String value throws ClassCastException, which the catch turns into the
            // default.
            field.get(null)?.let { return it as String }
        } catch (e: Exception) {
            LogUtils.e(TAG, "reactBridgeVersion(): $e")
        }
        return "3.6.1"
    }

    internal fun unityBridgeVersion(): String {
        try {
            val unityBridgeBuildConfigClass =
                Class.forName("com.minolin.ktunitybridge.BuildConfig")
            val field = unityBridgeBuildConfigClass.getField("TAP_UNITY_BRIDGE_VERSION")
            field.isAccessible = true
            // Same fallback rules as the React reader: null falls through, and a wrong type or
            // missing class or field is caught.
            field.get(null)?.let { return it as String }
        } catch (e: Exception) {
            LogUtils.e(TAG, "unityBridgeVersion(): $e")
        }
        return "3.6.1"
    }
}
