/*
 * Asks the UI to open the link-Facebook-account dialog by emitting that dialog's destination id
 * with an empty bundle, wrapped in Result.success.
 */
package gm.passion.app.ui.v2.main.rewards

import androidx.core.os.bundleOf
import gm.passion.app.R
import gm.passion.app.data.Result

class OpenLinkFacebookAccountDialogAction(
    private val model: RewardsViewModel
) {

    suspend fun execute() {

        model._navigationFlow.emit(
            Result.success(
                Pair(
                    R.id.linkFacebookAccountDialog,
                    bundleOf()
                )
            )
        )

    }

}
