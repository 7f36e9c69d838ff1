package gm.passion.app.native_modules

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.bramebex.AttributionBridge
import java.net.URI
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PSAttributionModuleTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val host = startReactHost(app)
    private val attribution = host.module<PSAttributionModule>("PSAttributionModule")

    @Test
    fun conversionAndAttributionDataAreEmittedToJavaScript() {
        attribution.notifyConversionDataSuccess("""{"afId":"a1","data":{"media_source":"ads"}}""")
        attribution.notifyAppOpenAttribution("""{"afId":"a1","data":{"campaign":"spring"}}""")

        assertEquals(
            listOf(
                "ConversionDataSuccess" to """{"afId":"a1","data":{"media_source":"ads"}}""",
                "AppOpenAttribution" to """{"afId":"a1","data":{"campaign":"spring"}}""",
            ),
            host.emittedEvents,
        )
    }

    /**
     * AppsFlyer's callbacks reach the attribution bridge the React application configures at its
     * start; what arrives while JavaScript is not ready waits for its ready call. (The bridge is
     * one per process: this is the only test that configures it.)
     */
    @Test
    fun attributionThatArrivesBeforeReactIsReadyIsDeliveredOnceItIs() {
        AttributionBridge.get().configure(app, "test-dev-key", false)
        val appsFlyer = AppsFlyerLib.getInstance()
        // The listener the bridge handed AppsFlyer, called as AppsFlyer calls it when its servers
        // answer. AppsFlyer keeps the listener of its first start in a process, which here was
        // MainApp's; the bridge's application has a process of its own, so the bridge's listener
        // is put in its place, made as configure makes it.
        val listener = Class.forName("com.bramebex.AttributionBridge\$configure\$conversionListener\$1")
            .getDeclaredConstructor(AttributionBridge::class.java).apply { isAccessible = true }
            .newInstance(AttributionBridge.get()) as AppsFlyerConversionListener
        appsFlyer.javaClass.declaredFields.single { it.type == AppsFlyerConversionListener::class.java }
            .apply { isAccessible = true }.set(appsFlyer, listener)

        listener.onConversionDataSuccess(mutableMapOf<String, Any?>("media_source" to "newsletter", "is_first_launch" to true, "af_sub1" to null))
        listener.onAppOpenAttribution(mutableMapOf("campaign" to "spring"))
        listener.onConversionDataFail("timeout")
        assertEquals(emptyList<Pair<String, Any?>>(), host.emittedEvents)

        attribution.notifyReactNativeReady()

        val uid = appsFlyer.getAppsFlyerUID(app)
        assertEquals(
            listOf(
                "ConversionDataSuccess" to """{"afId":"$uid","data":{"media_source":"newsletter","is_first_launch":"true"}}""",
                "AppOpenAttribution" to """{"afId":"$uid","data":{"campaign":"spring"}}""",
                "ConversionDataFailure" to "timeout",
            ),
            host.emittedEvents,
        )

        // Once ready, what AppsFlyer reports goes straight to JavaScript: here its answer to an empty link.
        appsFlyer.performOnAppAttribution(app, URI(""))
        assertEquals("AppOpenAttributionFailure" to "Link is \"\"", host.emittedEvents.last())
        assertEquals(4, host.emittedEvents.size)
    }
}
