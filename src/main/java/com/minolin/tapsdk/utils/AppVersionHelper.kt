/*
 * Looks up the running app's own package info and returns its version name with its long version
 * code. It returns null when the lookup fails or when the package has no version name.
 */
package com.minolin.tapsdk.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat

object AppVersionHelper {

    data class AppVersion(
        val versionName: String,
        val versionNumber: Long,
    )

    /**
     * API 33 and above use the PackageInfoFlags overload, and older levels use the int-flag one.
     * runCatching turns any exception, such as NameNotFoundException, into null. PackageInfoCompat
     * yields the long version code on every API level.
     */
    fun getAppVersion(context: Context): AppVersion? {
        return runCatching {
            val packageManager = context.packageManager
            val packageName = context.packageName
            val packageInfo =
                if (Build.VERSION.SDK_INT >= 33) {
                    packageManager.getPackageInfo(
                        packageName,
                        PackageManager.PackageInfoFlags.of(0),
                    )
                } else {
                    packageManager.getPackageInfo(packageName, 0)
                }
            val versionName = packageInfo.versionName
            if (versionName != null) {
                AppVersion(
                    versionName,
                    PackageInfoCompat.getLongVersionCode(packageInfo),
                )
            } else {
                null
            }
        }.getOrNull()
    }
}
