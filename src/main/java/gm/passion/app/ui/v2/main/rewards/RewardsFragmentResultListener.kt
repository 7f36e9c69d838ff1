/*
 * Handles a fragment result by classId and ignores the request key. 1 always refetches, 0 and 3
 * first read a boolean from the bundle, 2 opens the stateless failed dialog, and any other value
 * starts the delayed video reward click.
 */
package gm.passion.app.ui.v2.main.rewards

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class RewardsFragmentResultListener(private val fragment: RewardsFragment,
                                    private val classId: Int) :  Function2<String, Bundle, Unit> {
    override fun invoke(s: String, b:Bundle) {
        when(classId){
            1->{
                fragment.viewModel.fetchData()

            }
            0->{
                val isShow: Boolean =
                    b.getBoolean("rewarded_video_request_show")
                if (isShow) {
                    fragment.viewModel.openRewardedVideo()

                }
            }
            2->{
                fragment.launchInViewModel { goToStatelessFailedDialog() }
            }
            3->{
                val isUpdateParam = b.getBoolean("request_update_param")
                if (isUpdateParam) {
                    fragment.viewModel.fetchData()
                }

            }
            else->{
                fragment.lifecycleScope.launch { fragment.videoRewardClickAfterDelay() }

            }
        }


    }

}
