/*
 * A keyed setting; its config text and enabled flag can change, its key and type cannot.
 */
package gm.passion.app.models

data class AppSettingsConfig (
    val key: String,
    var config: String,
    var enabled: Boolean,
    val type: AppSettingsConfigType
)
