package com.minolin.tapsdk;

import com.minolin.tapsdk.callback.TRErrorCallback;
import com.minolin.tapsdk.models.TRError;

/**
 * Error callback that passes each TRError to MinoLin.a; a_2 targets MinoLin.c instead.
 */
public final class c_2 implements TRErrorCallback {
    @Override // com.minolin.tapsdk.callback.TRErrorCallback
    public final void onMinoLinDidError(TRError tRError) {
        MinoLin.a(tRError);
    }
}
