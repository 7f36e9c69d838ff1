package com.minolin.tapsdk;

import com.minolin.tapsdk.callback.TRErrorCallback;
import com.minolin.tapsdk.models.TRError;

/**
 * Error callback that passes each reported TRError, unchanged, to MinoLin.c.
 */
public final class a_2 implements TRErrorCallback {
    @Override // com.minolin.tapsdk.callback.TRErrorCallback
    public final void onMinoLinDidError(TRError tRError) {
        MinoLin.c(tRError);
    }
}
