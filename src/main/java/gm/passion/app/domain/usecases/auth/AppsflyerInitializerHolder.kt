package gm.passion.app.domain.usecases.auth

import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds the start state of the attribution SDK for the launch screen, which waits for READY.
 */
class AppsflyerInitializerHolder(private val scope: CoroutineScope) {

    /** NOT_READY until the start reports the SDK's first answer. */
    val appsflyerInitializerState = MutableLiveData(AppsflyerInitState.NOT_READY)

    /** Called once the SDK has answered (conversion data or an error); observers then see READY. */
    fun onInitFinished() {
        scope.launch { appsflyerInitializerState.postValue(AppsflyerInitState.READY) }
    }
}
