/*
 * Holds the state for the onboarding step where a name is entered, keeping preference, profile,
 * offer and analytics collaborators and publishing one Boolean outcome to observers.
 */
package gm.passion.app.ui.onboarding.name

import af.AppViewModel
import android.app.Application
import android.content.Context
import de.ConfigSharedPref
import fe.ProfileManager
import gm.passion.app.data.Result
import kotlinx.coroutines.CoroutineDispatcher
import nd.ScreensAnalytics
import od.OfferTracker
import vh.MutableResultLiveData

class InputNameViewModel(
    context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    private val profilePref: ConfigSharedPref,
    private val profileManager: ProfileManager,
    private val dataRepo: OfferTracker,
    @JvmField val screensAnalytics: ScreensAnalytics,
) : AppViewModel(context.applicationContext as Application) {

    /**
     * The public result property exposes this same instance, so observers receive each Result
     * posted here.
     */
    private val mutableResult = MutableResultLiveData<Result<Boolean>>()
    val result = mutableResult

}
