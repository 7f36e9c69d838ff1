package gm.passion.app.usecases

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.RemoteConfigComponent
import gm.passion.app.data.PassionAppSettingsDatasource
import gm.passion.app.domain.AppSettingsConfigPref
import gm.passion.app.domain.repo.AppSettingsRepo
import gm.passion.app.shared.core.configuration.domain.providers.MPConfigsCacheProvider
import kotlinx.coroutines.Dispatchers

/**
 * Remote Config as the DI graph gets it (the app's shipped defaults), the QA settings that
 * override it, and the providers' shared cache. close() after use: FirebaseApp outlives the test.
 */
class Configs {
    val app: Application = ApplicationProvider.getApplicationContext()
    val remoteConfig: FirebaseRemoteConfig
    val settings: AppSettingsRepo
    val cache = MPConfigsCacheProvider()

    init {
        FirebaseApp.getApps(app).forEach { it.delete() }
        FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("passion").build())
        remoteConfig = FirebaseApp.getInstance().get(RemoteConfigComponent::class.java).get("firebase")
        settings = AppSettingsRepo(AppSettingsConfigPref(app), remoteConfig, PassionAppSettingsDatasource(Dispatchers.IO))
    }

    fun close() = FirebaseApp.getInstance().delete()

    /** A value set on the QA config screen; it wins over the remote one. */
    fun override(key: String, value: String) {
        AppSettingsConfigPref(app).sharedPref.edit().putString(key, value).commit()
    }
}
