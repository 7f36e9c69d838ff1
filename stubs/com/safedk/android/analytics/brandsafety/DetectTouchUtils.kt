// Stands in for SafeDK's touch monitor (com.safedk, not served on Maven Central). Only the calls the
// app makes; it records nothing.
package com.safedk.android.analytics.brandsafety

import android.app.Activity
import android.view.MotionEvent

object DetectTouchUtils {
    @JvmStatic
    fun activityOnTouch(sdkPackage: String, event: MotionEvent?) {
    }

    @JvmStatic
    fun activityOnTouch(activity: Activity, sdkPackage: String, event: MotionEvent?) {
    }
}
