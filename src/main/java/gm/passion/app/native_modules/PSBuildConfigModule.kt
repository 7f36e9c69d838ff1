/*
 * Gives JavaScript the build type two ways: as the constant BUILD_TYPE and through getBuildType's
 * promise. Both are the literal "release", so the two answers always agree.
 */
package gm.passion.app.native_modules

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class PSBuildConfigModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    
    override fun getName() = "PSBuildConfigModule"
    
    override fun getConstants(): Map<String, Any> {
        return mapOf(
            "BUILD_TYPE" to "release",
        )
    }
    
    @ReactMethod
    fun getBuildType(promise: Promise) {
        try {
            promise.resolve("release")
        } catch (e: Exception) {
            promise.reject("ERROR", "Failed to get build type", e)
        }
    }
}
