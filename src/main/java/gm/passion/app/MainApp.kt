package gm.passion.app

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import androidx.hilt.work.HiltWorkerFactory
import androidx.room.TypeConverter
import com.appsflyer.AppsFlyerConversionListener
import com.google.firebase.auth.FirebaseAuth
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import dagger.Lazy
import dagger.hilt.android.HiltAndroidApp
import gm.passion.app.analytics.setup.AnalyticsSetupHelper
import gm.passion.app.auth.AuthHolder
import gm.passion.app.domain.usecases.auth.AppsflyerInitializerHolder
import gm.passion.app.shared.builder.di.KoinInitLambda
import gm.passion.app.shared.core.auth.MPAuthHolder
import gm.passion.app.shared.core.auth.UpdateTokenListener
import gm.passion.app.shared.core.analytics.MPAnalyticsHelper
import gm.passion.app.shared.purchase.analytics.MPPurchaseAnalytics
import gm.passion.app.domain.UserLocaleSharedPref
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.shared.profile.data.source.manager.MPProfileManager
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import gm.passion.app.util.extensions.e
import java.util.Locale
import javax.inject.Inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin

// Open so that Robolectric can run it as src/test's TestMainApp, which gives it what a device
// gives a new process before the app starts.
@HiltAndroidApp
open class MainApp : Hilt_MainApp(), androidx.work.Configuration.Provider {

    /** The analytics that the push service logs deliveries and tokens with. */
    @Inject
    lateinit var analytics: Lazy<MPAnalyticsHelper>

    /** The analytics that the pending-purchases worker logs reconciled purchases with. */
    @Inject
    lateinit var purchaseAnalytics: Lazy<MPPurchaseAnalytics>

    /** Registers the analytics loggers, constant parameters and middlewares when it is made. */
    @Inject
    lateinit var analyticsSetupHelper: AnalyticsSetupHelper

    /** The app's token holder, which refreshes the shared GraphQL layer's token. */
    @Inject
    lateinit var authHolder: AuthHolder

    /** The shared layer asks for a fresh token through this. */
    @Inject
    lateinit var updateTokenListener: UpdateTokenListener

    /** The launch waits for the attribution SDK's first answer through this. */
    @Inject
    lateinit var appsflyerInitializerHolder: AppsflyerInitializerHolder

    /** Builds the app's workers from the graph's assisted worker factories. */
    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    /** Set when the app could not start its parts; the launch then shows only an error. */
    var everythingWentWrong = false

    override val workManagerConfiguration: androidx.work.Configuration
        get() = androidx.work.Configuration.Builder().setWorkerFactory(workerFactory).build()

    override fun onCreate() {
        // The shared graph comes first: the injected analytics and profile stores come from it.
        initializeSharedDiGraph()
        super.onCreate()
        try {
            // The shared profile manager's handlers, registered by their setup helper as it is made.
            val component = generatedComponent() as `DaggerMainApp_HiltComponents_SingletonC$SingletonCImpl`
            component.profileManagerSetupHelperProvider.get()
            // The app's profile manager saves, fetches and spends coins through the shared managers.
            with(component.provideAuthManagerProvider.get() as ProfileManager) {
                mpProfileManager = component.provideSharedProfileManagerProvider.get() as MPProfileManager
                mpCoinManager = GlobalContext.get().get()
            }
            val sharedAuthHolder = GlobalContext.get().get<MPAuthHolder>()
            authHolder.sharedAuthHolder = sharedAuthHolder
            sharedAuthHolder.list.add(updateTokenListener)
            Purchases.configure(
                PurchasesConfiguration.Builder(this, "REVENUECAT_API_KEY")
                    .appUserID(FirebaseAuth.getInstance().currentUser?.uid).build()
            )
            analyticsSetupHelper.appsflyer.init("APPSFLYER_DEV_KEY", object : AppsFlyerConversionListener {
                override fun onConversionDataSuccess(data: MutableMap<String, Any>?) = appsflyerInitializerHolder.onInitFinished()
                override fun onConversionDataFail(error: String?) = appsflyerInitializerHolder.onInitFinished()
                override fun onAppOpenAttribution(data: MutableMap<String, String>?) = Unit
                override fun onAttributionFailure(error: String?) = Unit
            }, this)
            analyticsSetupHelper.appsflyer.start(this)
        } catch (ex: Exception) {
            e(ex)
            everythingWentWrong = true
        }
    }

    /**
     * Starts the shared Koin graph with the app's context (the declaration is piece 0 of the merged
     * lambda host MainAppInitializeSharedDiGraph1.kt).
     */
    private fun initializeSharedDiGraph() {
        startKoin { KoinInitLambda({ (it as KoinApplication).androidContext(applicationContext) }, 0).invoke(this) }
    }

    /**
     * Room's date converter for UserSelectionsDatabase: a LocalDateTime is stored as epoch
     * milliseconds, taken in the device's current zone.
     */
    companion object {
        @TypeConverter
        fun fromTimestamp(value: Long?): LocalDateTime? =
            value?.let { LocalDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneId.systemDefault()) }

        @TypeConverter
        fun dateToTimestamp(date: LocalDateTime?): Long? =
            date?.atZone(ZoneId.systemDefault())?.toInstant()?.toEpochMilli()

        /** A context whose resources use the app language the user chose (English by default). */
        fun setLocale(context: Context): Context =
            updateResources(context, UserLocaleSharedPref(context.applicationContext as Application).getLocale())

        /** Applies the language to the context's resources, and returns a context configured with it. */
        fun updateResources(context: Context, language: String): Context {
            val locale = Locale(language)
            Locale.setDefault(locale)
            val config = Configuration(context.resources.configuration)
            config.setLocale(locale)
            @Suppress("DEPRECATION")
            context.resources.updateConfiguration(config, context.resources.displayMetrics)
            return context.createConfigurationContext(config)
        }
    }
}
