/*
 * Initialises IronSource for the fragment's activity with the interstitial and rewarded video ad
 * units, but only when invoked with true.
 */
package gm.passion.app.ui.read

import com.ironsource.mediationsdk.IronSource

class ReadChapterFragmentAdsInitializer(private val fragment: ReadChapterFragment) : (Boolean) -> Unit {

    override fun invoke(enabled: Boolean) {
        if (enabled) {
            IronSource.init(fragment.activity, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO)
        }
    }
}
