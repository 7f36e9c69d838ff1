/*
 * Reacts to fragment results for the purchases screen, launching each action in the fragment's
 * lifecycleScope. The actions are: run the reward snackbar flow, go back after a short delay, or
 * refresh coins and buy a pack again.
 */
package gm.passion.app.ui.purchases

import android.os.Bundle

import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// id selects the reaction; the request key and bundle are not used
internal class PurchasesFragment2ResultListener(
    private val fragment: PurchasesFragment2,
    private val id: Int
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (id) {
            0 -> {
                fragment.lifecycleScope.launch {
                    fragment.handleFacebookLoginRewardFlow()
                }
            }
            1 -> {
                fragment.lifecycleScope.launch {
                    delay(100)
                    fragment.controller.navigateUp()
                }
            }
            else -> {
                fragment.lifecycleScope.launch {
                    fragment.viewModel.requestCoinsUpdate()
                    // Buys again the pack stored by the click listener, or 100.coins if none was
                    // chosen yet, passing true as the final flag where the click listener passes
                    // false.
                    fragment.viewModel.purchaseItem(
                        fragment.currentlySelectedCoinPack ?: "100.coins",
                        fragment.activity,
                        true
                    )
                }
            }
        }
    }
}
