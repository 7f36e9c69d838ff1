/*
 * Reads a package's long version code and an activity's referrer, which may be null.
 */
package device

import android.app.Activity
import android.content.pm.PackageInfo
import android.net.Uri

object AppInfoUtils {
    fun getVersionCode(info: PackageInfo): Number {
        return info.longVersionCode
    }
    fun getReferrer(activity: Activity): Uri? =
        activity.referrer
}
