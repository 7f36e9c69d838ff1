/*
 * UI state pairing a locked flag with a flag that requests a forced reload.
 */
package gm.passion.app.models

data class LockOverlayUiState2(
    val locked: Boolean,
    val forceReload: Boolean
)
