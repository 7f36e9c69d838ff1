/*
 * Carousel that snaps to the nearest item and reports each newly snapped position once. The nested
 * helper hooks findSnapView, compares the found position with selectedPosition, and on a change
 * calls the callback and stores the new value. Snapping only works after setSnapHelperCallback is
 * called, and each later call swaps in a new helper.
 */
package gm.passion.app.ui.v2.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel

class CustomSnappingCarousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Carousel(context, attrs, defStyleAttr) {

    lateinit var snapHelper: CustomLinearSnapHelper

    /**
     * The value -1 means nothing has been reported yet, so the first snap always fires the
     * callback.
     */
    var selectedPosition: Int = -1

    init {
        isNestedScrollingEnabled = false
    }

    class CustomLinearSnapHelper(
        private val carousel: CustomSnappingCarousel,
        private val callback: (Int) -> Unit
    ) : LinearSnapHelper() {
        override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
            val view = super.findSnapView(layoutManager)

            view?.let {
                val position = layoutManager.getPosition(it)

                if (position != carousel.selectedPosition) {
                    callback(position)
                    carousel.selectedPosition = position
                }
            }
            return view
        }
    }

    fun setSnapHelperCallback(callback: (Int) -> Unit) {
        // The old helper is detached first so that two helpers never drive the same list.
        if (::snapHelper.isInitialized) {
            snapHelper.attachToRecyclerView(null)
        }
        snapHelper = CustomLinearSnapHelper(
            this,
            callback
        )

        // attachToRecyclerView throws if a fling listener is already set, so any existing one is
        // cleared first.
        onFlingListener = null

        snapHelper.attachToRecyclerView(this)
    }
}
