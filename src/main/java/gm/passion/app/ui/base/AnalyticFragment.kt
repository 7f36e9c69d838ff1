package gm.passion.app.ui.base

/**
 * A screen that puts itself on the navigation place list (the path sent with analytics events)
 * each time it resumes, and takes itself off when it is destroyed. Tabs only add themselves, since
 * adding a tab starts a new path.
 */
abstract class AnalyticFragment : BaseFragment() {

    abstract fun logAddScreenToPlaceList()

    open fun logRemoveScreenFromPlaceList() {}

    override fun onResume() {
        super.onResume()
        logAddScreenToPlaceList()
    }

    override fun onDestroy() {
        logRemoveScreenFromPlaceList()
        super.onDestroy()
    }
}
