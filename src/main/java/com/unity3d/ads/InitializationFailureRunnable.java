/*
 * Captures a listener and an initialization error so that UnityAds.d(listener, error) can be
 * passed around as a Runnable and run later.
 */
package com.unity3d.ads;

public final class InitializationFailureRunnable implements Runnable {
    public final IUnityAdsInitializationListener listener;
    public final Throwable error;

    public InitializationFailureRunnable(IUnityAdsInitializationListener listener, Throwable error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public final void run() {
        UnityAds.d(this.listener, this.error);
    }
}
