/*
 * Receives AppsFlyer attribution callbacks and hands them to MainApplication. Successful
 * conversion data is stored on the application. It is sent to React Native only when reactReady is
 * set and a current ReactApplicationContext exists; otherwise delivery is left to
 * MainApplication's flush or its React instance listener. Failure strings go to the notify
 * methods, which queue them until React is ready. App-open attribution is stored and then sent
 * whenever a context exists, with no reactReady check.
 */
package gm.passion.app

import logging.AppLogger
import com.appsflyer.AppsFlyerConversionListener
import com.facebook.react.bridge.ReactApplicationContext

class AppsFlyerListener(private val application: MainApplication) : AppsFlyerConversionListener {
    override fun onConversionDataSuccess(map: MutableMap<String, Any?>?) {
        try {
            // A null map keeps the data stored earlier, but if React is ready the send below still
            // runs with null and posts the {"state":"empty"} payload.
            map?.let {
                application.conversionData = it
            }

            val rn = application.reactNativeHost.reactInstanceManager?.currentReactContext as? ReactApplicationContext

            if (rn != null) {
                AppLogger.logger.info("Init0 onConversionDataSuccess - ReactContext available, sending directly")
            } else {
                AppLogger.logger.info("Init0 onConversionDataSuccess - ReactContext not initialized, will queue event")
            }

            if (application.reactReady && rn != null) {
                application.sendConversionData(rn, map)
            }

            AppLogger.logger.info("Init0 onConversionDataSuccess $map")
        } catch (e: Exception) {
            AppLogger.logger.error(e)
        }
    }

    override fun onAttributionFailure(s: String?) {
        application.notifyAttributionFailure(s)
        AppLogger.logger.warn("onAttributionFailure: $s")
    }

    override fun onConversionDataFail(e: String?) {
        AppLogger.logger.warn("error onAttributionFailure :  $e")
        application.notifyConversionFailure(e)

    }

    override fun onAppOpenAttribution(map: MutableMap<String, String?>?) {
        AppLogger.logger.info("Init0 onAppOpenAttribution $map")
        map?.let {
            application.attributionData = it
        }

        // snapshot only; may be null
        val rn = application.reactNativeHost.reactInstanceManager?.currentReactContext as? ReactApplicationContext

        if (rn != null) {
            AppLogger.logger.info("Init0 onAppOpenAttribution - ReactContext available, sending directly")
        } else {
            AppLogger.logger.info("Init0 onAppOpenAttribution - ReactContext not initialized, will queue event")
        }

        // Even if ReactContext is null, MainApplication stored attributionData; just poke the native layer best-effort.
        rn?.let { application.sendAppOpenAttribution(it, map) }
    }

}
