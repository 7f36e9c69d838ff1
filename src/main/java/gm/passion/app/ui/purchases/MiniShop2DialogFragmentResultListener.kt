/*
 * When a fragment result arrives, this starts a coroutine in the dialog's lifecycleScope that
 * calls observeAnalyticsEvent and then observeNoBalanceWarnings on the dialog. Every classId
 * branch, including else, runs the same two calls in the same order, so the result's key and
 * contents do not change what happens.
 */
package gm.passion.app.ui.purchases

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class MiniShop2DialogFragmentResultListener(private val dialog: MiniShop2Dialog, private val classId: Int) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (classId) {
            0 -> {
                // The coroutine is tied to the dialog's lifecycle and is cancelled when that
                // lifecycle is destroyed. Each further result launches another coroutine with the
                // same calls.
                dialog.lifecycleScope.launch {

                    // Inside with(dialog), both calls resolve against the dialog instance given at
                    // construction.
                    with(dialog) {

                        observeAnalyticsEvent()
                        observeNoBalanceWarnings()


                    }
                }
            }
            1 -> {
                dialog.lifecycleScope.launch {

                    with(dialog) {

                        observeAnalyticsEvent()
                        observeNoBalanceWarnings()


                    }
                }
            }
            else -> {
                dialog.lifecycleScope.launch {

                    with(dialog) {

                        observeAnalyticsEvent()
                        observeNoBalanceWarnings()


                    }
                }
            }
        }
    }
}
