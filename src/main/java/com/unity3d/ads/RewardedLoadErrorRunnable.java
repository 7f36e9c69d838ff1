/*
 * Holds a load listener and an error so that a rewarded load error call to h can run later as a
 * Runnable.
 */
package com.unity3d.ads;

public final class RewardedLoadErrorRunnable implements Runnable {
    public final LoadListener listener;
    public final Throwable error;

    public RewardedLoadErrorRunnable(LoadListener loadListener, Throwable error) {
        this.listener = loadListener;
        this.error = error;
    }

    @Override
    public final void run() {
        RewardedAd$Companion$load$1.h(this.listener, this.error);
    }
}
