/*
 * Shows the discover screen by placing a ready-made list of Epoxy view models into this
 * controller. `updateModelList` stores the list and asks Epoxy for a rebuild. `buildModels` then
 * walks the stored list in order and adds each item whose type it recognizes. Anything of another
 * type is left out of the output without any error.
 */
package gm.passion.app.ui.v2.main.discover.adapter

import android.content.Context
import com.airbnb.epoxy.AsyncEpoxyController
import com.airbnb.epoxy.CarouselModel_
import gm.passion.app.models.IndexUpdate
import gm.passion.app.ui.v2.main.views.BannerBookV2ViewModel_
import gm.passion.app.ui.v2.main.views.CustomCarouselModel_
import gm.passion.app.ui.v2.main.views.GenreGridV2CarouselModelModel_
import gm.passion.app.ui.v2.main.views.GenreGridV2ViewModel_
import gm.passion.app.ui.v2.main.views.Grid2By5V2CarouselModelModel_
import gm.passion.app.ui.v2.main.views.Grid2By5V2ViewModel_
import gm.passion.app.ui.v2.main.views.Grid3By4V2CarouselModelModel_
import gm.passion.app.ui.v2.main.views.Grid3By4V2ViewModel_
import gm.passion.app.ui.v2.main.views.LargeBookV2ViewModel_
import gm.passion.app.ui.v2.main.views.MediumBookV2ViewModel_
import gm.passion.app.ui.v2.main.views.SectionHeaderV2ViewModel_
import gm.passion.app.ui.v2.main.views.SectionNavHeaderV2ViewModel_
import gm.passion.app.ui.v2.main.views.SmallBookV2ViewModel_
import gm.passion.app.ui.v2.main.views.SmallProgressBookV2ViewModel_
import gm.passion.app.ui.v2.views.CustomSnappingCarouselModel_
import gm.passion.app.ui.v2.views.HorizontalCarouselModel_

/**
 * `AsyncEpoxyController` runs `buildModels` away from the main thread, so the stored list should
 * not be changed in place while a build may be running.
 */
class DiscoverV2Controller(context: Context) : AsyncEpoxyController() {

    var selectedIndex = IndexUpdate()
    /**
     * Holds models that are already configured, which is why `buildModels` only adds them and sets
     * nothing itself; the star type lets any object in, and the type check sorts them out.
     */
    private var allMainScreenSections: List<*> = emptyList<Any>()
    var context = context
    /**
     * Epoxy calls this after `requestModelBuild`; the models added here, in this order, become the
     * screen's rows.
     */
    override fun buildModels() {
        // An empty list adds no models, so after the build the screen shows no rows.
        if (allMainScreenSections.isNotEmpty()) {
            for (item in allMainScreenSections){
                // There is no `else` branch, so an item of an unlisted type, or null, is skipped,
                // and later items still render.
                when(item){
                    is SectionHeaderV2ViewModel_ -> {
                        item.addTo(this)
                    }
                    is SectionNavHeaderV2ViewModel_ -> {
                        item.addTo(this)
                    }
                    is LargeBookV2ViewModel_ -> {
                        item.addTo(this)
                    }
                    is MediumBookV2ViewModel_ -> {
                        item.addTo(this)
                    }
                    is SmallBookV2ViewModel_ -> {
                        item.addTo(this)
                    }
                    is BannerBookV2ViewModel_ -> {
                        item.addTo(this)
                    }
                    is Grid2By5V2ViewModel_ -> {
                        item.addTo(this)
                    }
                    is Grid3By4V2ViewModel_ -> {
                        item.addTo(this)
                    }
                    is Grid2By5V2CarouselModelModel_ -> {
                        item.addTo(this)
                    }
                    is Grid3By4V2CarouselModelModel_ -> {
                        item.addTo(this)
                    }
                    is CustomSnappingCarouselModel_ -> {
                        item.addTo(this)
                    }
                    is CarouselModel_ -> {
                        item.addTo(this)
                    }
                    is GenreGridV2ViewModel_ -> {
                        item.addTo(this)
                    }
                    is GenreGridV2CarouselModelModel_ -> {
                        item.addTo(this)
                    }
                    is CustomCarouselModel_ -> {
                        item.addTo(this)
                    }
                    is HorizontalCarouselModel_ -> {
                        item.addTo(this)
                    }
                    is SmallProgressBookV2ViewModel_ -> {
                        item.addTo(this)
                    }
                }
            }
        }
    }
    /**
     * Replaces the whole list rather than merging, so callers must pass every section each time.
     */
    fun updateModelList(allMainScreenSections: List<*>) {
        this.allMainScreenSections = allMainScreenSections
        requestModelBuild()
    }

}
