/*
 * Handles the result of a Play in-app review request. On success it launches the review flow for
 * the activity and calls back into the fragment when that flow ends. On failure it hands the
 * exception to the e() extension.
 */
package gm.passion.app.ui.read

import gm.passion.app.util.extensions.e

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

class ReviewCompleteListener(
    val reviewManager: ReviewManager,
    val activity: FragmentActivity,
    private val fragment: ReadChapterFragment
) :
    OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            val reviewInfo = task.result
            val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
            // The fragment is called whatever the launch task's outcome, since the listener never
            // checks it.
            flow.addOnCompleteListener {
                fragment.answerRequestView()
            }
        } else {
            task.exception.e()
        }
    }
}
