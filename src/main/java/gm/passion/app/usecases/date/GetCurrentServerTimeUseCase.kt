/*
 * Holds an injected TimeDateSource and declares no methods.
 */
package gm.passion.app.usecases.date

import gm.passion.app.data.remote.TimeDateSource
import javax.inject.Inject

class GetCurrentServerTimeUseCase @Inject constructor(
    val timeDateSource: TimeDateSource,
) {

}
