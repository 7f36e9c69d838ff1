/*
 * Carousel laid out as a horizontal, non-reversed LinearLayoutManager row. It has no snap helper,
 * so it scrolls freely instead of stopping on items, and nested scrolling is turned off once it is
 * built.
 */
package gm.passion.app.ui.v2.views

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel

@StabilityInferred(parameters = 1)
class HorizontalCarousel @JvmOverloads constructor(
   context: Context,
   attrs: AttributeSet? = null,
   defStyle: Int = 0
) :
   Carousel(context, attrs, defStyle) {
   public override fun createLayoutManager(): RecyclerView.LayoutManager {
      return LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
   }

   init {
      isNestedScrollingEnabled = false
   }

  public override fun getSnapHelperFactory(): Carousel.SnapHelperFactory? {
    return null
  }
}
