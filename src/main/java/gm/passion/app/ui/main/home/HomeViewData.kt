/*
 * Holds the list of sections that the main home screen displays.
 */
package gm.passion.app.ui.main.home

data class HomeViewData(
    val allMainScreenSections: List<MainScreenSection>
)
