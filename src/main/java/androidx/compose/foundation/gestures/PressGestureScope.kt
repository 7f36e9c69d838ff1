/*
 * Scope interface extending Density, so implementers supply density conversions along with one
 * abstract suspending member.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.unit.Density

@JvmDefaultWithCompatibility
public interface PressGestureScope : Density {
    public abstract suspend fun L1()

}
