/*
 * Wraps a single non-null Book as the exit screen's only view data.
 */
package gm.passion.app.models

data class ExitScreenViewData(
    val book: Book,
)
