/*
 * Provides either the server_time parameter, formatted from the stopwatch ticker, or the af_id
 * parameter, the AppsFlyer UID, depending on which constructor built it. The two untyped fields
 * hold the sources for classId 0 (use case and StopWatchTimeService) or for classId 1 (Context and
 * AppsFlyerLib). getConstParamValue casts them back by classId. Both variants report the "default"
 * group.
 */
package gm.passion.app.analytics.params

import android.content.Context

import com.appsflyer.AppsFlyerLib

import gm.passion.app.analytics.service.StopWatchTimeService
import gm.passion.app.coredomain.FormatTimeStampToHumanReadableUseCase
import gm.passion.app.shared.core.analytics.ConstParamMiddleware

class ServerTimeConstParam : ConstParamMiddleware {
    private var classId: Int
    /**
     * Holds a FormatTimeStampToHumanReadableUseCase for classId 0 or a Context for classId 1; the
     * casts below rely on that pairing.
     */
    var formatTimeStampToHumanReadableUseCase: Any? = null
    /**
     * Holds a StopWatchTimeService for classId 0 or an AppsFlyerLib for classId 1.
     */
    var stopWatchTimeService: Any? = null

    constructor(
        formatTimeStampToHumanReadableUseCase: FormatTimeStampToHumanReadableUseCase,
        stopWatchTimeService: StopWatchTimeService
    ) {
        classId = 0
        this.formatTimeStampToHumanReadableUseCase = formatTimeStampToHumanReadableUseCase
        this.stopWatchTimeService = stopWatchTimeService
    }

    constructor(context: Context, appsflyer: AppsFlyerLib){
        classId = 1
        this.formatTimeStampToHumanReadableUseCase = context
        this.stopWatchTimeService = appsflyer
    }

    override fun getConstParamKey(): String {
        return when(classId){
            0 -> "server_time"
            else -> "af_id"
        }
    }

    override fun getConstParamValue(logger: String): String {
        // For classId 1, a null context, a null AppsFlyer instance or a null UID each give
        // "default".
        return when(classId){
            0 -> {
                val value = (stopWatchTimeService as StopWatchTimeService).ticker.value
                // A ticker value of 0 yields "-1" instead of a formatted time, and any nonzero
                // value is passed to the formatter.
                if(value!=0L) {
                    (formatTimeStampToHumanReadableUseCase as FormatTimeStampToHumanReadableUseCase)(value)
                } else {
                    "-1"
                }
            }
            else -> {
                (formatTimeStampToHumanReadableUseCase as Context?)?.let{
                    ((stopWatchTimeService as AppsFlyerLib?)?.getAppsFlyerUID(it) ?: "default")
                }?:"default"
            }
        }
    }

    override fun getGroupName(): String {
        return "default"
    }
}
