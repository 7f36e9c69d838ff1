package gm.passion.app.data.remote

import gm.passion.app.data.remote.api.WebPremiumApi
import gm.passion.app.models.api.WebPremiumStatusResponse

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class WebStatusDataSource(
    private val ioDispatcher: CoroutineDispatcher,
    private val webPremiumApi: WebPremiumApi
) {

    /**
     * Asks the web funnel each call; a failed call reaches the caller.
     */
    suspend fun provideWebPremiumStatus(email: String): WebPremiumStatusResponse =
        withContext(ioDispatcher) {
            webPremiumApi.fetchWebPremiumStatus(email)
        }
}
