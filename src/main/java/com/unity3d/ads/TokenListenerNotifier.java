/*
 * Holds a token listener so that UnityAds.b(listener) can be run later as a Runnable.
 */
package com.unity3d.ads;

public final class TokenListenerNotifier implements Runnable {
    public final IUnityAdsTokenListener listener;

    public TokenListenerNotifier(IUnityAdsTokenListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        UnityAds.b(this.listener);
    }
}
