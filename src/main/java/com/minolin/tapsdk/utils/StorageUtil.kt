package com.minolin.tapsdk.utils

import android.os.Environment
import android.os.StatFs

/**
 * Space on the data partition, in MiB like the memory values.
 */
internal object StorageUtil {

    private fun dataStatFs() = StatFs(Environment.getDataDirectory().path)

    internal fun freeDiskSpace(): Long = dataStatFs().availableBytes / (1024 * 1024)

    internal fun totalDiskSpace(): Long = dataStatFs().totalBytes / (1024 * 1024)
}
