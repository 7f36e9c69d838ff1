/*
 * Captures a listener and an initialization error so that UnityAds.e(listener, error) can be
 * passed around as a Runnable and run later.
 */
package com.unity3d.ads;

public final class InitializationErrorRunnable implements Runnable {
    public final IUnityAdsInitializationListener listener;
    public final Throwable error;

    public InitializationErrorRunnable(IUnityAdsInitializationListener listener, Throwable error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public final void run() {
        UnityAds.e(this.listener, this.error);
    }
}
