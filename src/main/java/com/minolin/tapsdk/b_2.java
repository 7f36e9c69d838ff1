package com.minolin.tapsdk;

import com.minolin.tapsdk.callback.TRSdkReadyCallback;

/**
 * Ready callback that only calls MinoLin.d and keeps no state.
 */
public final class b_2 implements TRSdkReadyCallback {
    @Override // com.minolin.tapsdk.callback.TRSdkReadyCallback
    public final void onMinoLinSdkReady() {
        MinoLin.d();
    }
}
