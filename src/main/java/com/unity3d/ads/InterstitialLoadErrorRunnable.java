/*
 * Holds a load listener and an error so that an interstitial load error call to h can run later as
 * a Runnable.
 */
package com.unity3d.ads;

public final class InterstitialLoadErrorRunnable implements Runnable {
    public final LoadListener listener;
    public final Throwable error;

    public InterstitialLoadErrorRunnable(LoadListener listener, Throwable error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public final void run() {
        InterstitialAd$Companion$load$1.h(this.listener, this.error);
    }
}
