/*
 * Classifies the screen from the system-wide display metrics (aspect ratio, orientation, hinge
 * sensor, a boolean resource) and formats its size in density-independent units.
 * getDisplayDimensions combines isFoldableDevice and isFlat to decide whether to swap the sides
 * and halve the width.
 */
package com.minolin.tapsdk.utils

import android.content.Context
import android.content.res.Resources
import android.os.Build
import gm.passion.app.R

internal object DeviceUtils {
    /**
     * True when the shorter side is more than 70% of the longer one, in either orientation. For
     * example, 1000x800 gives 800 > 700, so true; 1080x2400 gives 1080 > 1680, so false.
     */
    internal fun isFlat(): Boolean {
        return if (Resources.getSystem().displayMetrics.widthPixels >
            Resources.getSystem().displayMetrics.heightPixels
        ) {
            Resources.getSystem().displayMetrics.heightPixels >
                Resources.getSystem().displayMetrics.widthPixels * 0.7f
        } else {
            Resources.getSystem().displayMetrics.widthPixels >
                Resources.getSystem().displayMetrics.heightPixels * 0.7f
        }
    }

    internal fun isPortrait(): Boolean {
        return Resources.getSystem().displayMetrics.heightPixels >=
            Resources.getSystem().displayMetrics.widthPixels
    }

    /**
     * Pixel sizes are divided by density, so the result is a Float string: 1080x2400 at density 3
     * gives "360.0x800.0". For a flat foldable, height comes first and width is halved, so
     * 2000x1800 at density 2 gives "900.0x500.0".
     */
    internal fun getDisplayDimensions(context: Context): String {
        return if (isFoldableDevice(context) && isFlat()) {
            "${Resources.getSystem().displayMetrics.heightPixels / Resources.getSystem().displayMetrics.density}x${Resources.getSystem().displayMetrics.widthPixels / 2 /
                Resources.getSystem().displayMetrics.density}"
        } else {
            "${Resources.getSystem().displayMetrics.widthPixels / Resources.getSystem().displayMetrics.density}x${Resources.getSystem().displayMetrics.heightPixels /
                Resources.getSystem().displayMetrics.density}"
        }
    }

    internal fun isFoldableDevice(context: Context): Boolean {
        var isFoldable = false
        // The hinge-angle feature check runs only on API 30 (R) and above; earlier levels, and any
        // exception, report false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                isFoldable = context.packageManager.hasSystemFeature("android.hardware.sensor.hinge_angle")
            } catch (t: Throwable) {
            }
        }
        return isFoldable
    }

    internal fun isLargeScreenDevice(context: Context): Boolean {
        return try {
            // Reads a boolean resource whose value comes from the app's resource qualifiers; a
            // missing resource or any other failure gives false.
            context.resources.getBoolean(R.bool.isTablet)
        } catch (t: Throwable) {
            false
        }
    }
}
