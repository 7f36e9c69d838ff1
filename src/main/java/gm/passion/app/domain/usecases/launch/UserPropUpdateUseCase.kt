/*
 * Collects install and attribution identifiers in a background coroutine and passes them as one
 * map to the profile manager's partial save.
 */
package gm.passion.app.domain.usecases.launch

import android.content.Context

import com.appsflyer.AppsFlyerLib
import com.revenuecat.purchases.Purchases

import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.shared.profile.data.source.manager.MPProfileManager

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class UserPropUpdateUseCase(
    private val applicationContext: Context,
    private val ioDispatcher: CoroutineDispatcher,
    private val appsflyer: AppsFlyerLib,
    private val profileConfig: ProfileConfigSharedPref,
    private val profileManager: MPProfileManager,
) {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, and the empty handler
     * swallows the exception, so a failed update is dropped silently.
     */
    private val scope = CoroutineScope(SupervisorJob() + CoroutineExceptionHandler { _, _ -> })

    fun logFirebaseUserProperties() {
        scope.launch(ioDispatcher) {
            val firebasePropMap = mutableMapOf<String, Any>()
            firebasePropMap["last_used_version_code"] = 166

            // A null AppsFlyer UID becomes an empty string, since the map only accepts non-null
            // values.
            firebasePropMap["appsflyer_user_id"] = appsflyer.getAppsFlyerUID(applicationContext) ?: ""
            firebasePropMap["rc_id"] = Purchases.sharedInstance.appUserID
            firebasePropMap["install_date"] = profileConfig.getD1RetentionDate().toString()
            // The value is -1 when no install version has been stored.
            firebasePropMap["install_version"] = profileConfig.sharedPref.getInt("KEY_INSTALL_VERSION", -1)

            profileManager.savePartial(firebasePropMap)
        }
    }
}
