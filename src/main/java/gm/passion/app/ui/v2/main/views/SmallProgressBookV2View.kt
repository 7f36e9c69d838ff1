package gm.passion.app.ui.v2.main.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.google.android.material.progressindicator.LinearProgressIndicator
import gm.passion.app.ui.v2.views.covers.CellSizes
import io.sentry.DateUtils
import io.sentry.Dsn

class SmallProgressBookV2View constructor(
    context: Context
) : LinearLayout(context) {
    // path: book container, secretKey: cover image, publicKey: progress bar, sentryUri: title
    val binding: Dsn

    init {
        val view = LayoutInflater.from(context).inflate(2131558855, this, false)
        addView(view)
        val layout = view as LinearLayout
        // Each required child is looked up by ID. A missing one throws with its resource name, so
        // layout mismatches fail at construction.
        val ivBook = ViewBindings.findChildViewById<ImageView>(view, 2131362615)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362615))
        val progressBar = ViewBindings.findChildViewById<LinearProgressIndicator>(view, 2131362993)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362993))
        val tvBookTitle = ViewBindings.findChildViewById<TextView>(view, 2131363420)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363420))
        binding = Dsn(layout, layout, ivBook, progressBar, tvBookTitle, 19)
    }

    fun setImage(imageSrc: String?) {
        val imageUrl = imageSrc?.let { DateUtils.getCoverImageUrlWithSize(it, CellSizes.smallCellSize) }
        // Falls back to 0 when no resources are available
        val dimension = context?.resources?.getDimension(2131165325)?.toInt() ?: 0
        DateUtils.loadImage(binding.secretKey as ImageView, imageUrl, dimension)
    }

    fun setBookName(bookTitle: CharSequence?) {
        (binding.sentryUri as TextView).text = bookTitle
    }

    /**
     * A null progress shows 10, not 0.
     */
    fun setProgress(progress: Int?) {
        (binding.publicKey as LinearProgressIndicator).progress = progress ?: 10
    }

    /**
     * Unlike the other book views, this listener is set directly, without the debouncing helper,
     * and receives the container view, not this view.
     */
    fun setCallback(listener: OnClickListener?) {
        (binding.path as LinearLayout).setOnClickListener(listener)
    }

}
