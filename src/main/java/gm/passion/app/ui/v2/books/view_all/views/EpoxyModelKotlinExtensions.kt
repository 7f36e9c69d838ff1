package gm.passion.app.ui.v2.books.view_all.views

import com.airbnb.epoxy.EpoxyController

/** Adds a ViewAllLibrarySectionViewModel_, set up by [modelInitializer], to the controller. */
inline fun EpoxyController.viewAllLibrarySection(modelInitializer: ViewAllLibrarySectionViewModel_.() -> Unit) {
    ViewAllLibrarySectionViewModel_().apply { modelInitializer() }.addTo(this)
}

/** Adds a ViewAllLibraryProgressSectionViewModel_, set up by [modelInitializer], to the controller. */
inline fun EpoxyController.viewAllLibraryProgressSection(modelInitializer: ViewAllLibraryProgressSectionViewModel_.() -> Unit) {
    ViewAllLibraryProgressSectionViewModel_().apply { modelInitializer() }.addTo(this)
}
