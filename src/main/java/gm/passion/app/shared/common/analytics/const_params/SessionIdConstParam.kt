/*
 * Supplies the stored local session counter as the constant analytics parameter
 * local_session_number, in the default group.
 */
package gm.passion.app.shared.common.analytics.const_params

import gm.passion.app.shared.core.analytics.ConstParamMiddleware
import gm.passion.app.shared.profile.data.local.MPProfileSessionSharedPref

class SessionIdConstParam(val prefs: MPProfileSessionSharedPref): ConstParamMiddleware {
    override fun getConstParamValue(logger: String): String {
        // The default of 1 matches the middleware's starting value, so before any increment the
        // parameter reads "1".
        return prefs.sharedPref.getInt("KEY_SESSION_SEQUENCE_ID", 1).toString()
    }

    override fun getConstParamKey(): String {
        return "local_session_number"
    }

    override fun getGroupName(): String {
        return "default"
    }
}
