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

import io.sentry.DateUtils
import io.sentry.TracesSamplingDecision

class FirstChapterRecBookSuggestionView  : ConstraintLayout {

    val binding : TracesSamplingDecision

    constructor(context: Context) : this(context, null)
    /**
     * Inflated without attaching, then added explicitly so the inflated root becomes a direct
     * child.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        val view = LayoutInflater.from(context).inflate(2131558831, this, false)
        addView(view)
        val rootLayout = view as LinearLayout
        // Id of the first required child that could not be found
        var missingId = 2131362615
        val ivBook = ViewBindings.findChildViewById<ImageView>(view, 2131362615)
        var cardView: CardView? = null
        if (ivBook != null) {
            // Advanced before the second lookup, so the error names whichever child was absent.
            missingId = 2131362618
            cardView = ViewBindings.findChildViewById<CardView>(view, 2131362618)
        }
        // Both children are required; a missing one fails construction with its resource name.
        if (ivBook == null || cardView == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        // The root LinearLayout fills two slots; setCallback attaches the click listener to it.
        binding = TracesSamplingDecision(rootLayout, rootLayout, ivBook, cardView, 9)
    }

    fun setCallback(listener: View.OnClickListener?) {
        (binding.profileSampled as LinearLayout).setOnClickListener(listener)
    }

    fun setImage(image: String?) {
        DateUtils.loadImage(binding.sampleRate as ImageView, image, 0)
    }

    fun setSelectedIndex(isSelectedIndex: Boolean?) {
        val view = binding.profileSampleRate as CardView
        val params = view.layoutParams
        // Null counts as not selected; each state applies its own height and width dimensions.
        if (isSelectedIndex == true) {
            params?.height = resources.getDimension(2131165423).toInt()
            params?.width = resources.getDimension(2131165450).toInt()
            view.layoutParams = params
        } else {
            params?.height = resources.getDimension(2131165420).toInt()
            params?.width = resources.getDimension(2131165448).toInt()
            view.layoutParams = params
        }
    }

}
