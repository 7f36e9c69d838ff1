package gm.passion.app.ui.base

/**
 * A screen that puts itself on the navigation place list (the path sent with analytics events)
 * each time it resumes.
 */
abstract class AnalyticFragment : BaseFragment() {

    abstract fun logAddScreenToPlaceList()

    override fun onResume() {
        super.onResume()
        logAddScreenToPlaceList()
    }
}
