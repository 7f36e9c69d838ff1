/*
 * Renders the book preview list from model objects that are built elsewhere and handed over whole.
 * updateModelList swaps the stored list and asks Epoxy for a rebuild. buildModels then walks that
 * list in order and adds each item whose type it recognises. As an AsyncEpoxyController, it can
 * build and diff models off the main thread.
 */
package gm.passion.app.ui.v2.books.book_preview.adapter

import android.content.Context

import com.airbnb.epoxy.AsyncEpoxyController
import com.airbnb.epoxy.CarouselModel_

import gm.passion.app.models.IndexUpdate
import gm.passion.app.ui.v2.books.book_preview.views.BpAuthorHeaderModel_
import gm.passion.app.ui.v2.books.book_preview.views.BpDescriptionViewModel_
import gm.passion.app.ui.v2.books.book_preview.views.BpHeaderViewModel_
import gm.passion.app.ui.v2.books.book_preview.views.BpShimmerSubscriptionBannerViewModel_
import gm.passion.app.ui.v2.books.book_preview.views.BpSubscriptionBannerViewModel_
import gm.passion.app.ui.v2.books.book_preview.views.BpTitleViewModel_
import gm.passion.app.ui.v2.books.book_preview.views.TagViewV2Model_
import gm.passion.app.ui.v2.main.views.CustomCarouselModel_
import gm.passion.app.ui.v2.main.views.MediumBookV2ViewModel_
import gm.passion.app.ui.v2.main.views.SectionHeaderV2ViewModel_
import gm.passion.app.ui.v2.main.views.SectionNavHeaderV2ViewModel_
import gm.passion.app.ui.v2.main.views.SmallBookV2ViewModel_
import gm.passion.app.ui.v2.views.ActionButtonViewModel_
import gm.passion.app.ui.v2.views.BpDividerViewModel_
import gm.passion.app.ui.v2.views.EmptySpaceViewModel_
import gm.passion.app.ui.v2.views.ListenButtonPlusReadViewModel_
import gm.passion.app.ui.v2.views.ShimmerMediumBooksViewModel_

class BookPreviewController(var context: Context) : AsyncEpoxyController() {


    /**
     * Typed as Any so one list can mix the many model classes. Until the first update it is empty,
     * so a build adds nothing.
     */
    private var allMainScreenSections: List<Any> = emptyList()
    /**
     * Replaces the whole list rather than merging into it, so callers must pass every section each
     * time. Epoxy then diffs the new models against those from the last build.
     */
    fun updateModelList(allMainScreenSections: List<Any>) {
        this.allMainScreenSections = allMainScreenSections
        requestModelBuild()
    }

    var selectedIndex = IndexUpdate()
    override fun buildModels() {
        if (allMainScreenSections.isNotEmpty()) {
            // The order of the list is the order on screen. Items of any type not named in this
            // chain, including other Epoxy models, are skipped without error, so a new view type
            // needs its own branch here.
            allMainScreenSections.forEach {
                if (it is BpHeaderViewModel_) {
                    it.addTo(this)
                } else if (it is BpTitleViewModel_) {
                    it.addTo(this)
                } else if (it is ActionButtonViewModel_) {
                    it.addTo(this)
                } else if (it is EmptySpaceViewModel_) {
                    it.addTo(this)
                } else if (it is BpSubscriptionBannerViewModel_) {
                    it.addTo(this)
                } else if (it is BpDividerViewModel_) {
                    it.addTo(this)
                } else if (it is BpDescriptionViewModel_) {
                    it.addTo(this)
                } else if (it is SectionHeaderV2ViewModel_) {
                    it.addTo(this)
                } else if (it is SectionNavHeaderV2ViewModel_) {
                    it.addTo(this)
                } else if (it is TagViewV2Model_) {
                    it.addTo(this)
                } else if (it is CarouselModel_) {
                    it.addTo(this)
                } else if (it is BpAuthorHeaderModel_) {
                    it.addTo(this)
                } else if (it is CustomCarouselModel_) {
                    it.addTo(this)
                } else if (it is SmallBookV2ViewModel_) {
                    it.addTo(this)
                } else if (it is MediumBookV2ViewModel_) {
                    it.addTo(this)
                } else if (it is ShimmerMediumBooksViewModel_) {
                    it.addTo(this)
                } else if (it is BpShimmerSubscriptionBannerViewModel_) {
                    it.addTo(this)
                } else if (it is ListenButtonPlusReadViewModel_) {
                    // The models arrive already built, so their ids are set by whoever built the
                    // list, and Epoxy expects the models added in one build to have distinct ids.
                    it.addTo(this)
                }
            }
        }
    }
}
