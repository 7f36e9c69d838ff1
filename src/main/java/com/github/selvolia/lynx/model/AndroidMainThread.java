/*
 * Holds a Handler bound to the main Looper, so work posted through it runs on the Android main
 * thread.
 */
package com.github.selvolia.lynx.model;

import android.os.Handler;
import android.os.Looper;

public final class AndroidMainThread {
    public final Handler handler;

    /**
     * Both branches build the same Handler, so i does not affect the result.
     */
    public AndroidMainThread(int i) {
        switch (i) {
            case 1:
                this.handler = new Handler(Looper.getMainLooper());
                return;
            default:
                this.handler = new Handler(Looper.getMainLooper());
                return;
        }
    }
}
