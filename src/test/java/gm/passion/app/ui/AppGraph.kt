package gm.passion.app.ui

import android.Manifest
import android.app.Application
import android.content.Context
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.appsflyer.AppsFlyerLib
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.pelveno.core.Pelveno
import com.pelveno.core.PelvenoImpl
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.tencent.mmkv.MMKV
import gm.passion.app.analytics.AnalyticsHelper
import gm.passion.app.auth.AuthHolder
import gm.passion.app.data.remote.api.AppsflyerDataApi
import gm.passion.app.data.remote.api.LoggingServerTimeApi
import gm.passion.app.data.remote.api.ServerTimeApi
import gm.passion.app.data.remote.api.WebPremiumApi
import gm.passion.app.data.remote.api.localizations.SectionsApi
import gm.passion.app.domain.books.BooksRepo
import gm.passion.app.domain.chapters.ChaptersRepo
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.domain.providers.BackendMainConfigProvider
import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.shared.core.analytics.MPAnalyticsHelper
import gm.passion.app.shared.core.auth.MPAuthHolder
import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider
import gm.passion.app.shared.graphql.data.source.MPGraphQLConfigSharedPref
import gm.passion.app.shared.graphql.data.source.MPRemoteGraphqlDataSource
import gm.passion.app.shared.profile.data.source.manager.MPCoinManager
import gm.passion.app.shared.profile.data.source.manager.MPProfileManager
import gm.passion.app.usecases.Configs
import gm.passion.app.usecases.UseCaseGraph
import gm.passion.backend.TestBackend
import gm.passion.billing.BillingBackend
import java.net.URL
import java.lang.reflect.Modifier
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's classes joined as the DI graph joins them: one instance of each class, made with its
 * constructor from the instances its parameters name, on the repositories and stores of
 * [UseCaseGraph], the shipped remote-config defaults of [Configs], the replacement backend and
 * the Firebase stand-ins. Where a parameter names an interface, the instance the DI graph hands
 * in is bound here. close() after use.
 */
class AppGraph : AutoCloseable {
    private val billingBackend = BillingBackend().start()

    val base = UseCaseGraph()
    val configs = Configs()
    val app: Application = base.app
    private val instances = HashMap<Class<*>, Any>()

    init {
        val mpAnalytics = MPAnalyticsHelper()
        TestBackend.start()
        val graphqlClient = TestBackend.graphqlClient()
        // The REST APIs at the hosts the DI graph names; the JVM settings of TestBackend send them
        // to the replacement backend, and key_base_url points the sections API at it.
        fun rest(baseUrl: String) = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl).build()
        bind(Application::class.java, app)
        bind(Context::class.java, app)
        bind(CoroutineDispatcher::class.java, Dispatchers.IO)
        bind(CoroutineScope::class.java, CoroutineScope(SupervisorJob() + Dispatchers.IO))
        bind(Gson::class.java, Gson())
        bind(FirebaseRemoteConfig::class.java, configs.remoteConfig)
        bind(AppSettingsRepo::class.java, configs.settings)
        bind(MPConfigsCacheProvider::class.java, configs.cache)
        bind(FirebaseAuth::class.java, FirebaseAuth.getInstance())
        bind(FirebaseDatabase::class.java, FirebaseDatabase.getInstance())
        bind(MMKV::class.java, MMKV.mmkvWithID().apply { enableAutoKeyExpire(0) })
        bind(OkHttpClient::class.java, OkHttpClient())
        bind(ConfigSharedPref::class.java, base.configPref)
        bind(ProfileConfigSharedPref::class.java, base.profileConfig)
        bind(ProfileManager::class.java, base.profileManager)
        bind(MPProfileManager::class.java, base.profileManager.mpProfileManager!!)
        bind(MPCoinManager::class.java, base.profileManager.mpCoinManager!!)
        bind(BooksRepo::class.java, base.booksRepo)
        bind(ChaptersRepo::class.java, base.chaptersRepo)
        bind(MPAnalyticsHelper::class.java, mpAnalytics)
        bind(AnalyticsHelper::class.java, appAnalytics(app, mpAnalytics))
        bind(Amplitude::class.java, Amplitude(Configuration(apiKey = "test", context = app)))
        bind(AppsFlyerLib::class.java, AppsFlyerLib.getInstance())
        bind(Pelveno::class.java, PelvenoImpl(app))
        val sharedAuthHolder = MPAuthHolder()
        bind(MPAuthHolder::class.java, sharedAuthHolder)
        bind(MPRemoteGraphqlDataSource::class.java, MPRemoteGraphqlDataSource(graphqlClient, MPGraphQLConfigSharedPref(app), sharedAuthHolder, graphqlClient))
        bind(SectionsApi::class.java, rest(TestBackend.restBaseUrl).create(SectionsApi::class.java))
        bind(WebPremiumApi::class.java, rest("https://web-funnel.example/").create(WebPremiumApi::class.java))
        bind(LoggingServerTimeApi::class.java, rest("https://logging-time.example").create(LoggingServerTimeApi::class.java))
        bind(ServerTimeApi::class.java, rest("https://server.example").create(ServerTimeApi::class.java))
        bind(AppsflyerDataApi::class.java, rest("https://attribution.backend.example").create(AppsflyerDataApi::class.java))
        // The DAOs of the selections database, by the types they return and the interfaces those have.
        base.db.javaClass.methods.filter { it.parameterCount == 0 && it.name.endsWith("Dao") }.forEach { method ->
            val dao = method.invoke(base.db)
            (listOf(method.returnType) + method.returnType.interfaces).forEach { bind(it, dao) }
        }
        // The app's token holder refreshes the shared layer's, as the start joins them.
        get<AuthHolder>().sharedAuthHolder = sharedAuthHolder
    }

    /**
     * The purchases SDK configured as the app's start does, on the billing stand-in (unpaid), for
     * the signed-in user.
     */
    fun startBilling() {
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        Purchases.proxyURL = URL(billingBackend.url)
        Purchases.configure(PurchasesConfiguration.Builder(app, "goog_billing_stand_in").appUserID(FirebaseAuth.getInstance().currentUser?.uid).build())
    }

    fun <T : Any> bind(type: Class<T>, instance: Any) {
        instances[type] = instance
    }

    /** The one instance of [type]: bound, or made now from its constructor. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> get(type: Class<T>): T = instances[type] as T? ?: make(type).also { instances[type] = it }

    inline fun <reified T : Any> get(): T = get(T::class.java)

    private fun <T : Any> make(type: Class<T>): T {
        // The DI graph hands the backend's main config to the screens that ask for a ConfigProvider.
        if (type == ConfigProvider::class.java) return type.cast(get(BackendMainConfigProvider::class.java))
        runCatching { type.getField("INSTANCE") }.getOrNull()?.let { return type.cast(it.get(null)) }
        if (type.isInterface || Modifier.isAbstract(type.modifiers)) {
            // The shared layer's stores come from its Koin graph, as in the app.
            return type.cast(GlobalContext.get().getOrNull<Any>(type.kotlin) ?: error("No instance bound for $type"))
        }
        val constructor = type.declaredConstructors.filter { !it.isSynthetic }.maxByOrNull { it.parameterCount }
            ?: error("No constructor for $type")
        constructor.isAccessible = true
        val arguments = try {
            constructor.parameterTypes.map { get(it) }
        } catch (e: IllegalStateException) {
            throw IllegalStateException("${e.message}, for ${type.simpleName}", e)
        }
        return type.cast(constructor.newInstance(*arguments.toTypedArray()))
    }

    override fun close() {
        configs.close()
        base.close()
        billingBackend.stop()
    }
}
