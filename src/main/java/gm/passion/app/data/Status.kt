/*
 * A sealed set of three singleton states that Result's factories assign, so a when over Status
 * needs no else branch.
 */
package gm.passion.app.data

import androidx.annotation.Keep

@Keep
sealed class Status {
    object Loading : Status()
    object Success : Status()
    object Error : Status()
}
