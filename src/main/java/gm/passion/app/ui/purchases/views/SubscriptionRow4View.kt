/*
 * Displays a row with a title and an image, inflated into this constraint layout, and exposes one
 * setter for each. A null title shows no text and a null drawable clears the image.
 */
package gm.passion.app.ui.purchases.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import gm.passion.app.R

class SubscriptionRow4View @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val tvTitle: TextView?
    private val image: ImageView?

    init {
        // Inflating with this row as the root attaches the layout's children directly to it, so
        // the lookups below find them.
        View.inflate(context, R.layout.subscription_row_4_holder_view, this)
        tvTitle = findViewById(R.id.tv_title)
        image = findViewById(R.id.image)
    }

    fun setTitleText(title: String?) {
        tvTitle?.text = title
    }

    fun setImage(drawable: Drawable?) {
        image?.setImageDrawable(drawable)
    }
}
