package gm.passion.app.ui.v2.main.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.google.android.material.progressindicator.LinearProgressIndicator
import gm.passion.app.ui.v2.views.covers.CellSizes
import gm.passion.app.util.extensions.getCoverImageUrlWithSize
import gm.passion.app.util.extensions.loadImage

class SmallProgressBookV2View constructor(
    context: Context
) : LinearLayout(context) {
    private val bookContainer: LinearLayout
    private val ivBook: ImageView
    private val progressBar: LinearProgressIndicator
    private val tvBookTitle: TextView

    init {
        val view = LayoutInflater.from(context).inflate(2131558855, this, false)
        addView(view)
        val layout = view as LinearLayout
        // Each required child is looked up by ID. A missing one throws with its resource name, so
        // layout mismatches fail at construction.
        bookContainer = layout
        ivBook = ViewBindings.findChildViewById<ImageView>(view, 2131362615)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362615))
        progressBar = ViewBindings.findChildViewById<LinearProgressIndicator>(view, 2131362993)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362993))
        tvBookTitle = ViewBindings.findChildViewById<TextView>(view, 2131363420)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363420))
    }

    fun setImage(imageSrc: String?) {
        val imageUrl = imageSrc?.let { it.getCoverImageUrlWithSize(CellSizes.smallCellSize) }
        // Falls back to 0 when no resources are available
        val dimension = context?.resources?.getDimension(2131165325)?.toInt() ?: 0
        ivBook.loadImage(imageUrl, dimension)
    }

    fun setBookName(bookTitle: CharSequence?) {
        tvBookTitle.text = bookTitle
    }

    /**
     * A null progress shows 10, not 0.
     */
    fun setProgress(progress: Int?) {
        progressBar.progress = progress ?: 10
    }

    /**
     * Unlike the other book views, this listener is set directly, without the debouncing helper,
     * and receives the container view, not this view.
     */
    fun setCallback(listener: OnClickListener?) {
        bookContainer.setOnClickListener(listener)
    }

}
