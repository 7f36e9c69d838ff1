package gm.passion.app.ui.main

import android.app.Activity
import android.view.View
import androidx.core.view.isVisible
import gm.passion.app.R

/**
 * The main screen's error banner, over whichever screen is open: a screen that loads a page shows
 * it while the network fails, and a tap on it retries.
 */
class NetworkErrorController(private val activity: Activity) {

    private val banner: View? get() = activity.findViewById(R.id.errorTopContainer)

    fun setIsNetworkErrorVisible(visible: Boolean) {
        banner?.isVisible = visible
    }

    fun setNetworkRetry(retry: () -> Unit) {
        banner?.setOnClickListener { retry() }
    }
}
