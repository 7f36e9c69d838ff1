/*
 * Rebuilds the list from prebuilt models supplied through updateModelList, adding only
 * ViewAllGenreSectionViewModel_ entries and skipping anything else.
 */
package gm.passion.app.ui.v2.books.view_all.adapter

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.airbnb.epoxy.AsyncEpoxyController
import gm.passion.app.models.IndexUpdate
import gm.passion.app.ui.v2.books.view_all.views.ViewAllGenreSectionViewModel_

@StabilityInferred(parameters = 0)
class ViewAllV2Controller(
  var context: Context
) : AsyncEpoxyController() {
  private var screenItems: List<Any> = emptyList()
  var selectedIndex = IndexUpdate()

  override fun buildModels() {
    if(screenItems.isNotEmpty()){
      for (item in screenItems) {
        when (item) {
          is ViewAllGenreSectionViewModel_ -> {
            item.addTo(this)
          }
        }
      }
    }
  }

  /**
   * Replaces the whole list and then requests a rebuild, which AsyncEpoxyController performs off
   * the main thread.
   */
  fun updateModelList(screenItems: List<Any>) {
    this.screenItems = screenItems
    requestModelBuild()
  }
}
