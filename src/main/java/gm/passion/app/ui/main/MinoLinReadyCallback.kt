package gm.passion.app.ui.main

import com.minolin.tapsdk.callback.TRSdkReadyCallback
import gm.passion.app.util.extensions.d

/** The offer wall is ready once its SDK calls back; its placements are then opened from the rewards tab. */
internal class MinoLinReadyCallback : TRSdkReadyCallback {
    override fun onMinoLinSdkReady() {
        d("MinoLin ready")
    }
}
