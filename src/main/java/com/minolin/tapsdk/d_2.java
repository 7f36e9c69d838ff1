package com.minolin.tapsdk;

import com.minolin.tapsdk.callback.TRSdkReadyCallback;

/**
 * Ready callback that only calls MinoLin.b; b_2 calls MinoLin.d instead.
 */
public final class d_2 implements TRSdkReadyCallback {
    @Override // com.minolin.tapsdk.callback.TRSdkReadyCallback
    public final void onMinoLinSdkReady() {
        MinoLin.b();
    }
}
