package gm.passion.app

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ProviderInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.media3.session.MediaSessionService
import com.facebook.internal.FacebookInitProvider
import com.google.firebase.provider.FirebaseInitProvider
import com.revenuecat.purchases.Purchases
import com.tencent.mmkv.MMKV
import gm.passion.app.data.audiobooks.AudioBooksMediaService
import gm.passion.app.ui.AndroidHttpsConnections
import gm.passion.app.util.DebouncingOnClickListener
import gm.passion.backend.TestBackend
import gm.passion.billing.BillingBackend
import gm.passion.billing.PlayBillingService
import java.net.URL
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.Shadows.shadowOf

/**
 * MainApp as Robolectric runs it (its Test<Application> convention): before the app's own start,
 * what a device gives a freshly started process: the INTERNET permission granted at install, a
 * default network that reaches the internet, the manifest's Firebase provider run (Robolectric
 * runs no provider by itself), no shared graph, MMKV data (the stand-in keeps its stores in memory,
 * where a device keeps them in the app's files) or click debounce left from an earlier app
 * (Robolectric makes one app per test in one process), the network: the hosts the app names reach
 * the backend stand-in (its JVM settings, which the TLS the app's SDKs open at their start reads
 * once) over HTTPS connections that behave as Android's, the manifest's Facebook provider run, and
 * no purchases SDK instance left from an earlier app, the purchases SDK's proxy setting
 * pointed at the billing stand-in (unpaid), and the Play Store's billing service (its stand-in,
 * unpaid) installed where the billing library binds it.
 */
class TestMainApp : MainApp() {
    /** The billing stand-in the purchases SDK reaches (a test may record purchases on it). */
    lateinit var billing: BillingBackend

    /** The Play Store's billing service the billing library binds (a test may approve a purchase on it). */
    lateinit var playBilling: PlayBillingService

    override fun onCreate() {
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET)
        val connectivity = getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        FirebaseInitProvider().attachInfo(this, ProviderInfo().apply { authority = "$packageName.firebaseinitprovider" })
        stopKoin()
        MMKV.mmkvWithID().clearAll()
        DebouncingOnClickListener.enabled = true
        TestBackend.start()
        AndroidHttpsConnections.install()
        FacebookInitProvider().attachInfo(this, ProviderInfo().apply { authority = "$packageName.FacebookInitProvider" })
        // The purchases SDK's instance of an earlier app goes: its configure keeps the old one
        // (its context, its billing connection) when the configuration is equal.
        if (Purchases.isConfigured) {
            Purchases.sharedInstance.close()
            Purchases::class.java.getDeclaredField("backingFieldSharedInstance").apply { isAccessible = true }.set(null, null)
        }
        playBilling = PlayBillingService(this)
        installPlayBilling()
        billing = BillingBackend().start().also { it.store = playBilling }
        Purchases.proxyURL = URL(billing.url)
        super.onCreate()
    }

    /**
     * The Play Store app's billing service as a device has it: a service of "com.android.vending"
     * answering the billing library's bind action, bound to the stand-in (Robolectric binds no
     * service itself). Google Play services are not on this device: with the Play Store present,
     * AppsFlyer asks their advertising-id service, whose bind fails as a device without them fails it.
     */
    private fun installPlayBilling() {
        val store = ComponentName(PlayBillingService.PACKAGE, "${PlayBillingService.PACKAGE}.billing.InAppBillingService")
        shadowOf(packageManager).addServiceIfNotPresent(store)
        shadowOf(packageManager).addIntentFilterForService(store, IntentFilter(PlayBillingService.BIND_ACTION))
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(
            Intent(PlayBillingService.BIND_ACTION).setPackage(PlayBillingService.PACKAGE).setComponent(store), store, playBilling
        )
        shadowOf(this).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START")
    }

    /**
     * Starts the manifest's media service and binds it for the player's controller, as the system
     * does when MainWrapperActivity connects (Robolectric binds no service itself). The caller
     * destroys it, which releases its media session.
     */
    fun bindMediaService(): ServiceController<AudioBooksMediaService> {
        val media = ComponentName(this, AudioBooksMediaService::class.java)
        val service = Robolectric.buildService(AudioBooksMediaService::class.java).create()
        shadowOf(this).setComponentNameAndServiceForBindService(
            media, service.get().onBind(Intent(MediaSessionService.SERVICE_INTERFACE).setComponent(media))
        )
        return service
    }
}
