/*
 * Supplies the inspector entry for the debounced click modifier: it names the entry "clickable"
 * and records all four arguments as properties, so tooling shows them as it would for a plain
 * clickable.
 */
package gm.passion.app.utils

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.semantics.Role

class ClickableDebounceInspectorInfo(
    private val enabled: Boolean,
    private val onClickLabel: String?,
    private val role: Role?,
    private val onClick: () -> Unit
) : (InspectorInfo) -> Unit {

    override fun invoke(info: InspectorInfo) {
        info.name = "clickable"
        info.properties["enabled"] = enabled
        info.properties["onClickLabel"] = onClickLabel
        info.properties["role"] = role
        info.properties["onClick"] = onClick
    }

}
