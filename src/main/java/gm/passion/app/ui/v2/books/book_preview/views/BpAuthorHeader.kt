/*
 * Shows an author's photo and name. The constructor inflates the author header layout, adds it as
 * the only child, and looks up the photo, name and label views; if any is missing it throws
 * NullPointerException with that resource's name. After construction, setAuthorName and setImage
 * can be called in any order and any number of times. Each call replaces what the previous call of
 * the same setter showed.
 */
package gm.passion.app.ui.v2.books.book_preview.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.google.android.material.imageview.ShapeableImageView

import gm.passion.app.R
import gm.passion.app.util.extensions.loadImage

/** Displays author photo and Author name */
class BpAuthorHeader(context: Context, attr: AttributeSet?, defStyle: Int) :
    ConstraintLayout(context, attr, defStyle) {

    private val ivAuthorPhoto: ShapeableImageView
    private val tvAuthorName: TextView

    constructor(context: Context) : this(context, null, 0)

    init {
        // The layout is inflated with attachToRoot false and then added by hand, so its root
        // becomes this view's only child. Every lookup below searches inside that root.
        val view = LayoutInflater.from(context).inflate(R.layout.view_bp_author_header, this, false)
        addView(view)
        val layout = view as ConstraintLayout
        // A missing ID fails construction at once, so the non-null fields can be used freely by
        // the setters.
        ivAuthorPhoto = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.ivAuthorPhoto)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivAuthorPhoto))
        tvAuthorName = ViewBindings.findChildViewById<TextView>(view, R.id.tvAuthorName)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvAuthorName))
        val textView = ViewBindings.findChildViewById<TextView>(view, R.id.tvAuthorLabel)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvAuthorLabel))
    }

    fun setAuthorName(name: String?) {
        tvAuthorName.text = name
    }

    fun setImage(url: String?) {
        // A null, empty or blank url clears the previously shown photo without loading.
        if (url.isNullOrBlank()) ivAuthorPhoto.setImageDrawable(null) else ivAuthorPhoto.loadImage(url, 0)
    }
}
