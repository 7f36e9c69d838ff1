package gm.passion.app.ui.read

import androidx.fragment.app.FragmentActivity
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Requests an in-app review flow and launches it once the request completes.
 */
fun ReadChapterFragment.requestReviewV2(activity: FragmentActivity) {
        // Prefers the application context, falling back to the activity when it is null.
        val manager = ReviewManagerFactory.create(activity.applicationContext ?: activity)
        val flow = manager.requestReviewFlow()
        // The activity is passed on because launching the flow needs one.
        flow.addOnCompleteListener(ReviewCompleteListener(manager, activity, this@requestReviewV2))
    }
