package gm.passion.app.domain.providers

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.google.gson.Gson
import gm.passion.app.data.PassionAppSettingsDatasource
import gm.passion.app.domain.AppSettingsConfigPref
import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.models.responses.SocialRewardConfig
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Config providers over Remote Config as the DI graph builds them, on the app's shipped defaults. */
@RunWith(RobolectricTestRunner::class)
class ConfigProvidersTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var remoteConfig: FirebaseRemoteConfig
    private lateinit var settingsRepo: AppSettingsRepo
    private val cache = MPConfigsCacheProvider()

    @Before
    fun setUp() {
        val options = FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("passion").build()
        FirebaseApp.initializeApp(app, options)
        // As the DI graph gets it.
        remoteConfig = FirebaseApp.getInstance().get(RemoteConfigComponent::class.java).get("firebase")
        val prefs = AppSettingsConfigPref(app)
        settingsRepo = AppSettingsRepo(prefs, remoteConfig, PassionAppSettingsDatasource(Dispatchers.IO))
    }

    @Test
    fun providerReadsTheShippedDefaultAndASettingOverridesIt() = runBlocking {
        // The default turns social rewards on; a missing key would have read as off.
        assertEquals(SocialRewardConfig(true, 10), SocialRewardConfigProvider(remoteConfig, settingsRepo, cache).provideConfig())

        AppSettingsConfigPref(app).sharedPref.edit().putString("three_sub_v2_data", """{"counter":5,"float_button_timer":60,"multiplier":[]}""").commit()
        val threeSub = ThreeSubV2DataConfigProvider(remoteConfig, Gson(), settingsRepo, cache).provideConfig()
        assertEquals(5, threeSub.counter)
        assertEquals(60, threeSub.floatButtonTimer)
        assertEquals(false, threeSub.showState)
    }
}
