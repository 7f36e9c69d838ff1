/*
 * Renders the library screen as an Epoxy list from models that are already built. A caller passes
 * a mixed list to updateModelList, which stores it and asks for a rebuild. buildModels then adds
 * each recognised model in list order, so list order is screen order. The controller only filters
 * and forwards models and never creates them.
 */
package gm.passion.app.ui.v2.main.library.adapter

import android.content.Context
import com.airbnb.epoxy.AsyncEpoxyController
import com.airbnb.epoxy.CarouselModel_
import gm.passion.app.models.IndexUpdate
import gm.passion.app.ui.v2.main.views.BannerBookV2ViewModel_
import gm.passion.app.ui.v2.main.views.DividerV2ViewModel_
import gm.passion.app.ui.v2.main.views.GenreGridV2CarouselModelModel_
import gm.passion.app.ui.v2.main.views.GenreGridV2ViewModel_
import gm.passion.app.ui.v2.main.views.LargeBookV2ViewModel_
import gm.passion.app.ui.v2.main.views.LargeProgressBookV2ViewModel_
import gm.passion.app.ui.v2.main.views.MediumBookV2ViewModel_
import gm.passion.app.ui.v2.main.views.SectionHeaderV2ViewModel_
import gm.passion.app.ui.v2.main.views.SectionNavHeaderV2ViewModel_
import gm.passion.app.ui.v2.views.AdsLibraryBannerModel_
import gm.passion.app.ui.v2.views.CustomSnappingCarouselModel_
import gm.passion.app.ui.v2.views.HorizontalCarouselModel_
import gm.passion.app.ui.v2.views.ShimmerMediumBooksViewModel_

/**
 * As an AsyncEpoxyController, it runs buildModels after requestModelBuild, possibly off the main
 * thread, so the stored list is read later than it is set.
 */
class LibraryV2Controller(
    var context: Context
) : AsyncEpoxyController() {

    /**
     * Latest list from updateModelList. It is typed as Any, so buildModels checks each element's
     * type before adding it. It starts empty, which builds nothing.
     */
    private var allMainScreenSections: List<Any> = emptyList()

    var selectedIndex = IndexUpdate()

    override fun buildModels() {
        // With an empty list no models are added and the list shows no rows.
        if (allMainScreenSections.isNotEmpty())
            for (item in allMainScreenSections) {
                // Only the listed model types are added; an element of any other type matches no
                // branch and is dropped without error. Each branch makes the same add call, with
                // the smart cast supplying the model type. Example: a list of header, divider and
                // a plain string adds two models.
                when (item) {
                    is SectionHeaderV2ViewModel_ -> {
                        add(item)
                    }

                    is LargeBookV2ViewModel_ -> {
                        add(item)
                    }

                    is MediumBookV2ViewModel_ -> {
                        add(item)
                    }

                    is BannerBookV2ViewModel_ -> {
                        add(item)
                    }

                    is CustomSnappingCarouselModel_ -> {
                        add(item)
                    }

                    is CarouselModel_ -> {
                        add(item)
                    }

                    is GenreGridV2ViewModel_ -> {
                        add(item)
                    }

                     is GenreGridV2CarouselModelModel_ -> {
                        add(item)
                    }

                    is LargeProgressBookV2ViewModel_ -> {
                        add(item)
                    }

                    is DividerV2ViewModel_ -> {
                        add(item)
                    }

                    is SectionNavHeaderV2ViewModel_ -> {
                        add(item)
                    }

                    is HorizontalCarouselModel_->{
                        add(item)
                    }

                    is AdsLibraryBannerModel_->{
                        add(item)
                    }

                    is ShimmerMediumBooksViewModel_->{
                        add(item)
                    }
                }
            }
    }

    /**
     * Replaces the stored list by reference, without copying, then schedules buildModels; the new
     * list appears only once that rebuild runs.
     */
    fun updateModelList(allMainScreenSections: List<Any>) {
        this.allMainScreenSections = allMainScreenSections
        requestModelBuild()
    }
}
