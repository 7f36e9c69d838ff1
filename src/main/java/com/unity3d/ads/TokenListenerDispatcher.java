/*
 * Holds a token listener so that UnityAds.f(listener) can be run later as a Runnable.
 */
package com.unity3d.ads;

public final class TokenListenerDispatcher implements Runnable {
    public final IUnityAdsTokenListener listener;

    public TokenListenerDispatcher(IUnityAdsTokenListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        UnityAds.f(this.listener);
    }
}
