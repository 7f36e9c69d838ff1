/*
 * Acts as a no-argument factory whose result depends on classId. 0 returns the fragment's
 * NavController, 1 builds a RewardsAdapter, and any other value starts subscription navigation and
 * returns Unit.
 */
package gm.passion.app.ui.v2.main.rewards

import androidx.navigation.fragment.findNavController
import gm.passion.app.ui.v2.main.rewards.adapter.RewardsAdapter

class RewardsFragmentController2(private val fragment: RewardsFragment,
                                 private val classId:Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when(classId){
            0->{
                return fragment.findNavController()

            }
            1->{
                // Each item callback goes to a new observer built with id 7.
                return RewardsAdapter { RewardsFragmentObserver(fragment, 7).invoke(it) }

            }
            else->{
                fragment.launchInViewModel { navigateToSubscription() }
                return Unit
            }
        }
    }

}
