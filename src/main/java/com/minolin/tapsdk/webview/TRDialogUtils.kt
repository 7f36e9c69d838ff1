package com.minolin.tapsdk.webview

import android.app.Activity
import android.content.res.Configuration
import com.minolin.tapsdk.models.configuration.TRConfiguration

internal object TRDialogUtils {

    /**
     * Puts the dialog's frame back at the y offset first configured for the activity's current
     * orientation.
     */
    internal fun adjustFramePosition(
        activity: Activity,
        frame: TRConfiguration.Frame,
        portraitY: Float,
        landscapeY: Float
    ) {
        frame.y = if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscapeY
        } else {
            portraitY
        }
    }
}
