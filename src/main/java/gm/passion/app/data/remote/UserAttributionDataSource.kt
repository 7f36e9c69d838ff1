package gm.passion.app.data.remote

import android.content.Context

import com.appsflyer.AppsFlyerLib

import gm.passion.app.data.remote.api.AppsflyerDataApi
import gm.passion.app.models.AppsFlyerResponse
import gm.passion.app.util.extensions.e

class UserAttributionDataSource(
    private val context: Context,
    private val appsflyerDataApi: AppsflyerDataApi,
    private val appsFlyerLib: AppsFlyerLib
) {

    /**
     * The attribution the backend holds for this device's AppsFlyer id; null when the id is not
     * known yet or the call fails.
     */
    suspend fun provideAppsflyerData(): AppsFlyerResponse? {
        val appsflyerId = appsFlyerLib.getAppsFlyerUID(context) ?: return null
        return try {
            appsflyerDataApi.fetchAppsflyerData(appsflyerId)
        } catch (exception: Exception) {
            e(exception)
            null
        }
    }
}
