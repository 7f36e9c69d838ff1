/*
 * Relays attribution results to JavaScript as device events. Each notify method picks an event
 * name and passes its JSON string unchanged to one private emitter. The success and app-open
 * callbacks are exposed to JavaScript and logged. The failure variants lack @ReactMethod, so only
 * native code can call them. notifyReactNativeReady passes the React context on to the attribution
 * bridge.
 */
package gm.passion.app.native_modules

import com.bramebex.AttributionBridge
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.modules.core.DeviceEventManagerModule
import logging.Logger

@ReactModule(name = "PSAttributionModule")
class PSAttributionModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    /**
     * Serves both success and failure events despite its name. eventName decides which JavaScript
     * listener gets dataJson, so "ConversionDataFailure" reaches only listeners registered under
     * that name.
     */
    private fun sendConversionDataSuccess(eventName: String, dataJson: String){
        // Send the result back to JavaScript
        reactApplicationContext
            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(eventName, dataJson)
    }

    override fun getName() = "PSAttributionModule"

    @ReactMethod
    fun notifyConversionDataSuccess(dataJson: String) {
        Logger.log("Init0 notifyConversionDataSuccess", dataJson)
        sendConversionDataSuccess("ConversionDataSuccess", dataJson)
    }

    fun notifyConversionDataFailure(dataJson: String) {
        sendConversionDataSuccess("ConversionDataFailure", dataJson)
    }

    @ReactMethod
    fun notifyAppOpenAttribution(dataJson: String) {
        Logger.log("Init0 notifyAppOpenAttribution", dataJson)
        sendConversionDataSuccess("AppOpenAttribution", dataJson)
    }

    fun notifyAppOpenAttributionFailure(dataJson: String) {
        sendConversionDataSuccess("AppOpenAttributionFailure", dataJson)
    }

    /**
     * Hands this context to the attribution bridge, which delivers what arrived before React was
     * ready and sends later callbacks directly.
     */
    @ReactMethod
    fun notifyReactNativeReady() {
        AttributionBridge.get().onReactReady(reactApplicationContext)
    }

}
