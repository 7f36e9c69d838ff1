/*
 * Shows one suggested book cover as a card. The constructor inflates the layout and builds its
 * binding by hand, failing if a required child is missing. The setters then act only through that
 * binding for the click target, the image and the card size.
 */
package gm.passion.app.ui.v2.onboarding.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import gm.passion.app.R
import gm.passion.app.databinding.ViewFirstChapterRecBookSuggestionBinding
import gm.passion.app.util.extensions.loadImage

class FirstChapterRecBookSuggestionView  : ConstraintLayout {

    val binding : ViewFirstChapterRecBookSuggestionBinding

    /**
     * Passes null attributes, so defStyleAttr takes its default of 0.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // Inflating with attachToRoot false and then calling addView makes the layout root the
        // single child of this ConstraintLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.view_first_chapter_rec_book_suggestion, this, false)
        addView(view)
        val rootLayout = view as LinearLayout
        // Id of the first required child that could not be found
        var missingId = R.id.ivBook
        val ivBook = ViewBindings.findChildViewById<ImageView>(view, R.id.ivBook)
        var cardView: CardView? = null
        // missingId is moved on before each lookup, so the error names the first absent view. For
        // example, if ivBook is found and cvBook is not, the message names cvBook.
        if (ivBook != null) {
            missingId = R.id.cvBook
            cardView = ViewBindings.findChildViewById<CardView>(view, R.id.cvBook)
        }
        if (ivBook == null || cardView == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        // rootLayout fills both the root and the container slots, so setCallback makes the whole
        // inflated layout clickable.
        binding = ViewFirstChapterRecBookSuggestionBinding(rootLayout, rootLayout, ivBook, cardView)
    }

    fun setCallback(listener: View.OnClickListener?) {
        binding.container.setOnClickListener(listener)
    }

    fun setImage(image: String?) {
        binding.ivBook.loadImage(image, 0)
    }

    fun setSelectedIndex(isSelectedIndex: Boolean?) {
        val view = binding.cvBook
        val params = view.layoutParams
        // Both null and false fall through to the unselected size.
        if (isSelectedIndex == true) {
            // getDimension returns pixels as a Float, and toInt truncates them. For example,
            // 120.75 becomes 120.
            params?.height = resources.getDimension(R.dimen.first_chapter_rec_book_selected_height).toInt()
            params?.width = resources.getDimension(R.dimen.first_chapter_rec_book_selected_width).toInt()
            // Assigning the layoutParams back is what makes the view lay itself out again at the
            // new size.
            view.layoutParams = params
        } else {
            params?.height = resources.getDimension(R.dimen.first_chapter_rec_book_height).toInt()
            params?.width = resources.getDimension(R.dimen.first_chapter_rec_book_width).toInt()
            view.layoutParams = params
        }
    }

}
