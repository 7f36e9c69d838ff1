package com.minolin.tapsdk.webview;

import android.app.Activity;

// Wraps Activity.overrideActivityTransition, which only exists on newer API levels.
public abstract class a_2 {
    /**
     * Callers must check the API level first, because on older devices this call fails at runtime.
     */
    public static void a(Activity activity, int type, int enterAnim, int exitAnim, int backgroundColor) {
        activity.overrideActivityTransition(type, enterAnim, exitAnim, backgroundColor);
    }
}
