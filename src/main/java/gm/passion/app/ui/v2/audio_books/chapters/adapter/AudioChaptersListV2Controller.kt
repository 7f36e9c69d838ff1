/*
 * Holds a caller-supplied list of already-built Epoxy models and re-adds the chapter items,
 * dividers and section headers among them, in list order, on each asynchronous build.
 * updateModelList swaps the list and schedules that build; selectedIndex starts as a fresh
 * IndexUpdate and is not read here.
 */
package gm.passion.app.ui.v2.audio_books.chapters.adapter

import android.content.Context
import com.airbnb.epoxy.AsyncEpoxyController
import gm.passion.app.models.IndexUpdate
import gm.passion.app.ui.v2.chapters.views.ViewChapterItemV2Model_
import gm.passion.app.ui.v2.chapters.views.ViewSectionChapterItemV2Model_
import gm.passion.app.ui.v2.views.BpDividerViewModel_

class AudioChaptersListV2Controller(context: Context) : AsyncEpoxyController() {
    var context: Context

    private var screenItems: List<Any> = emptyList()
    var selectedIndex: IndexUpdate

    init {
        this.context = context
        selectedIndex = IndexUpdate()
    }

    override fun buildModels() {
        if (screenItems.isNotEmpty()) {
            // Items of any other type are skipped without notice, so a model class missing from
            // these checks never shows up.
            for (reactBinder in screenItems) {
                if (reactBinder is ViewChapterItemV2Model_) {
                    reactBinder.addTo(this)
                } else if (reactBinder is BpDividerViewModel_) {
                    reactBinder.addTo(this)
                } else if (reactBinder is ViewSectionChapterItemV2Model_) {
                    reactBinder.addTo(this)
                }
            }
        }
    }


    fun updateModelList(screenItems: List<Any>) {
        this.screenItems = screenItems
        requestModelBuild()
    }
}
