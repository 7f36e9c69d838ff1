package gm.passion.app.data

import gm.passion.app.models.AppSettingsConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Lists the remote-config keys that the QA settings screen can override.
 */
class PassionAppSettingsDatasource(
    val ioDispatcher: CoroutineDispatcher,
) {
    suspend fun provideConfigs(): kotlin.Result<List<AppSettingsConfig>> =
        withContext(ioDispatcher) { runCatching { gm.passion.app.data.provideConfigs() } }
}
