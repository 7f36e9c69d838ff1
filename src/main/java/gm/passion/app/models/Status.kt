/*
 * Sealed three-state marker whose states are singleton objects, so `when` checks over them can be
 * exhaustive.
 */
package gm.passion.app.models

import androidx.annotation.Keep

@Keep
sealed class Status {
    object Success : Status()
    object Loading : Status()
    object Error : Status()
}
