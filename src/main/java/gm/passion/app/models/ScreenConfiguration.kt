/*
 * Describes a screen as a fragment id plus mutable string-keyed parameters whose values may be
 * null.
 */
package gm.passion.app.models

interface ScreenConfiguration {
    var fragmentId: Int
    var params: MutableMap<String, Any?>
}
