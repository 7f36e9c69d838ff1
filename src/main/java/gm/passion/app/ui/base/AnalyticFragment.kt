package gm.passion.app.ui.base

import android.os.Bundle

/**
 * A screen that keeps its place in the navigation path the analytics report (NavListLoggerManager):
 * it adds itself when created and takes itself off when destroyed. Tabs only add themselves, since
 * adding a tab starts a new path.
 */
abstract class AnalyticFragment : BaseFragment() {

    abstract fun logAddScreenToPlaceList()

    open fun logRemoveScreenFromPlaceList() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logAddScreenToPlaceList()
    }

    override fun onDestroy() {
        logRemoveScreenFromPlaceList()
        super.onDestroy()
    }
}
