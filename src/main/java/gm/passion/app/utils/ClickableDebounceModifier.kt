/*
 * Adds a click modifier that sends each click through a MultipleEventsCutter before running the
 * caller's action. It keeps the standard clickable's ripple, enabled state, label and role.
 */
package gm.passion.app.utils

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.semantics.Role

fun Modifier.clickableDebounce(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit,
): Modifier = composed(
    inspectorInfo = debugInspectorInfo(ClickableDebounceInspectorInfo(enabled, onClickLabel, role, onClick)),
) {
    // remember keeps the same cutter for this element across recompositions, so every click on the
    // element reaches one instance.
    val cutter = remember { MultipleEventsCutter() }
    val indication = ripple()
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = indication,
        enabled = enabled,
        onClickLabel = onClickLabel,
        role = role,
        onClick = {
            cutter.processEvent {
                onClick()
            }
        }
    )
}
