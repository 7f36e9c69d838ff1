package com.minolin.tapsdk;

import com.minolin.tapsdk.callback.TRErrorCallback;
import com.minolin.tapsdk.models.TRError;

/**
 * Error callback that passes each TRError to TapSdkModule.d rather than to MinoLin.
 */
public final class e_2 implements TRErrorCallback {
    @Override // com.minolin.tapsdk.callback.TRErrorCallback
    public final void onMinoLinDidError(TRError tRError) {
        TapSdkModule.d(tRError);
    }
}
