package gm.passion.app.ui.purchases.three_subs_mini_shop

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Runs the given block in the dialog's lifecycle scope whenever a fragment result arrives.
class ThreeSubscriptionsMiniShopDialogResultListener(
		private val fragment: ThreeSubscriptionsMiniShopDialog,
		private val onResult: suspend CoroutineScope.() -> Unit
) : FragmentResultListener {

	override fun onFragmentResult(requestKey: String, result: Bundle) {
		// Request key and bundle are ignored. Each result starts a new coroutine, which is
		// cancelled when the dialog's lifecycle is destroyed.
		fragment.lifecycleScope.launch(block = onResult)
	}
}
