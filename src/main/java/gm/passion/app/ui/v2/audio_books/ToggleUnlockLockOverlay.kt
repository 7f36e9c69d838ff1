/*
 * Flips the given Compose boolean state: true becomes false, false becomes true.
 */
package gm.passion.app.ui.v2.audio_books

import androidx.compose.runtime.MutableState

fun toggleUnlockLockOverlay(unlockLockOverlayUi: MutableState<Boolean>) {
        unlockLockOverlayUi.value = unlockLockOverlayUi.value.not()
    }
