/*
 * Posts a navigation to the stateless failed dialog with empty arguments; any exception is passed
 * to e, not rethrown.
 */
package gm.passion.app.ui.purchases

import androidx.core.os.bundleOf
import gm.passion.app.util.extensions.e
import gm.passion.app.R

suspend fun PurchasesViewModel2.goToStatelessFailedDialog() {
    try {
        _navigationFlow.postValue(R.id.statelessFailedDialog to bundleOf())
    } catch (exception: Exception) {
        e(exception)
    }
}
