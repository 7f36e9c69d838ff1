/*
 * Sends fragment results and scroll changes back to ReadChapterFragment, with classId choosing
 * which result is handled. Most result cases launch a reload or refresh in the fragment's
 * lifecycleScope. Case 1 instead reads an event string from the bundle and opens a document link
 * or starts a purchase. Scrolling updates reading progress on the fragment's viewModel.
 */
package gm.passion.app.ui.read

import android.os.Bundle
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class ReadChapterFragmentListener (val fragment : ReadChapterFragment, val classId: Int) : FragmentResultListener, NestedScrollView.OnScrollChangeListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (classId) {
            0 -> {
                fragment.lifecycleScope.launch {
                    fragment.reloadChapter()
                }
            }
            1 -> {
                // A missing key or a non-string value gives null, and null or an unknown event
                // matches no branch, so nothing happens.
                val event = bundle.get("event_benefits_param") as? String
                when (event) {
                    "open_subscription_terms" -> {
                        fragment.openLink("https://docs.example/documents/SubscriptionTerms.html")
                    }
                    "unlock" -> {
                        fragment.subViewModel.purchaseItem(fragment.activity)
                    }
                    "open_tos" -> {
                        fragment.openLink("https://docs.example/documents/TermsOfUse.html")
                    }
                    "close" -> {
                        // Closing the benefits dialog needs no further action
                    }
                    "open_privacy" -> {
                        fragment.openLink("https://docs.example/documents/PrivacyPolicy.html")
                    }
                }
            }
            2 -> {
                fragment.lifecycleScope.launch {
                    fragment.refreshAfterUnlock()
                }
            }
            3 -> {
                fragment.lifecycleScope.launch {
                    fragment.refreshAfterPurchase()
                }
            }
            else -> {
                fragment.lifecycleScope.launch {
                    fragment.refreshAfterReward()
                }
            }
        }
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Only downward scrolling sets the flag; this listener never clears it, so scrolling back
        // up leaves it true.
        if(fragment.isAtTheBottom() && scrollY > oldScrollY) {
            fragment.viewModel.currentChapterScrolledToBottom = true
        }

        if(scrollY > oldScrollY) {
            // Upward scrolls are not reported, so only moves further down the chapter pass a new
            // percentage.
            fragment.viewModel.updateLocalScrollProgress(fragment.getScrollPercentage())
        }
    }
}
