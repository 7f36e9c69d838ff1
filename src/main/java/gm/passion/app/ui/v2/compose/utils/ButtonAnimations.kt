/*
 * Adds a press-driven shrink animation, an unbounded ripple and debounced click handling to any
 * modifier. One remembered interaction source is shared by the clickable, which emits press
 * events, and the pressed-state collector, which restarts the scale animation. The graphics layer
 * then reads the animated scale to resize the content.
 */
package gm.passion.app.ui.v2.compose.utils

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.material.ripple
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp

fun Modifier.bounceClick(
    rippleRadius: Dp = Dp.Unspecified,
    debounceTime: Long = 0L,
    onClick: () -> Unit,
    scaleDown: Float = 0.90f
): Modifier = composed {
    // Remembered so that presses reported by clickable keep reaching collectIsPressedAsState
    // across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // Starts at 0, so the first click passes for any realistic debounceTime.
    val lastClickTime = remember { mutableLongStateOf(0L) }

    val scale = remember { Animatable(1f) }

    // Keyed on isPressed, so each change cancels the running animation and starts a new one toward
    // the other target. A quick release therefore reverses a shrink partway through.
    LaunchedEffect(isPressed) {
        if (isPressed) {
            scale.animateTo(
                targetValue = scaleDown
            )
        } else {
            scale.animateTo(
                targetValue = 1f
            )
        }
    }

    // With the default Dp.Unspecified radius, the ripple uses its own default size.
    val customRipple = ripple(
        bounded = false,
        radius = rippleRadius
    )

    this
        .graphicsLayer {
            // Reading scale.value inside the layer block redraws the layer without recomposing.
            scaleX = scale.value
            scaleY = scale.value
        }
        .clickable(
            interactionSource = interactionSource,
            indication = customRipple,
            role = Role.Button,
            onClick = {
                // Ignore clicks that arrive within debounceTime of the last accepted one
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime.longValue >= debounceTime) {
                    // For example, with debounceTime 500 and a click accepted at 1000, a click at
                    // 1300 is dropped and one at 1500 passes.
                    lastClickTime.longValue = currentTime
                    onClick()
                }
            }
        )
}
