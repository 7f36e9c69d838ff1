/*
 * Asks the time source for the server time; any exception is logged with e() and not rethrown.
 */
package gm.passion.app.ui.main

import gm.passion.app.util.extensions.e
internal class FetchTimeTask(private val model: MainViewModel) {
    suspend fun run() {
        try {
            model.getServerTimeUseCase.timeDateSource.provideServerTime()
        } catch (e: Exception) {
            e.e()
        }
    }
}
