/*
 * Loads the app settings list from the datasource after a Remote Config fetch and activation, and
 * serves single config values stored in preferences. A value saved in prefs marks the setting
 * enabled and replaces its config; otherwise the config comes from Remote Config. The onboarding
 * providers call getConfiguration as a local override before reading Remote Config.
 */
package gm.passion.app.domain.repo

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import gm.passion.app.data.PassionAppSettingsDatasource
import gm.passion.app.domain.AppSettingsConfigPref

import javax.inject.Inject

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.tasks.await

import kotlin.coroutines.coroutineContext

class AppSettingsRepo @Inject constructor(
    val prefs: AppSettingsConfigPref,
    private val remoteConfig: FirebaseRemoteConfig,
    private val datasource: PassionAppSettingsDatasource
) {
    suspend fun getAppSettingsList() =
        remoteConfig.fetchAndActivate()
            .also {
                try {
                    it.await()
                } catch (e: Exception) {
                    // This rethrows if the coroutine was cancelled; otherwise a failed fetch
                    // leaves the task unsuccessful and the list is returned unmodified.
                    coroutineContext.ensureActive()
                }
            }
            .let { task ->
                datasource.provideConfigs().let { response ->
                    if (task.isSuccessful) {
                        // Entries are mutated in place, so the returned Result carries the merged
                        // values; a failed datasource response skips the loop.
                        response.getOrNull()?.forEach {
                            val savedConfig = prefs.sharedPref.getString(it.key, null)
                            if (savedConfig == null) {
                                // enabled is left as the datasource set it.
                                it.config = remoteConfig.getValue(it.key).asString()
                            } else {
                                it.enabled = true
                                it.config = savedConfig
                            }
                        }
                    }
                    response
                }
            }

    /**
     * Returns null when nothing is saved, which sends callers on to Remote Config.
     */
    fun getConfiguration(key: String) = prefs.sharedPref.getString(key, null)
}
