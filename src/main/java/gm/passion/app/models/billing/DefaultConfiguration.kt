/*
 * Plain ScreenConfiguration whose fragmentId defaults to -1 and whose params map starts empty.
 */
package gm.passion.app.models.billing

import gm.passion.app.models.ScreenConfiguration

data class DefaultConfiguration(
    override var fragmentId: Int = -1,
    override var params: MutableMap<String, Any?> = mutableMapOf()
) : ScreenConfiguration
