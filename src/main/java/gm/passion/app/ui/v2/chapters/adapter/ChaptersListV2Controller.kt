package gm.passion.app.ui.v2.chapters.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.AsyncEpoxyController

import gm.passion.app.models.IndexUpdate
import gm.passion.app.ui.v2.chapters.views.ViewChapterItemV2Model_
import gm.passion.app.ui.v2.chapters.views.ViewSectionChapterItemV2Model_
import gm.passion.app.ui.v2.views.BpDividerViewModel_

class ChaptersListV2Controller(var context: Context) : AsyncEpoxyController() {
    /**
     * All the screen items.
     */
    private var screenItems: List<Any> = listOf()

    /**
     * The current selected index.
     */
    var selectedIndex = IndexUpdate()

    /**
     * Build Models from [screenItems]
     */
    override fun buildModels() {
        // Items of any other type are skipped without error; the three accepted model types are
        // added in list order.
        if (screenItems.isNotEmpty()) {
            for (item in screenItems) {
                if (item is ViewChapterItemV2Model_) {
                    item.addTo(this)
                }

                if (item is BpDividerViewModel_) {
                    item.addTo(this)
                }

                if (item is ViewSectionChapterItemV2Model_) {
                    item.addTo(this)
                }
            }
        }
    }

    /**
     * Update current model list.
     *
     * @param screenItems New lists of items.
     */
    /** Scrolls [rvBooks] to the selected chapter, when the list holds it. */
    fun scrollToModel(rvBooks: RecyclerView) {
        val position = adapter.copyOfModels.indexOfFirst {
            it is ViewChapterItemV2Model_ && it.selectedChapter_Boolean == true
        }
        if (position >= 0) rvBooks.scrollToPosition(position)
    }

    fun updateModelList(screenItems: List<Any>) {
        this.screenItems = screenItems

        // Replacing the list alone shows nothing; this rebuild request is what makes buildModels
        // read the new list.
        requestModelBuild()
    }
}
