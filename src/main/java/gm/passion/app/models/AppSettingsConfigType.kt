/*
 * The kinds of value that an AppSettingsConfig's config string can hold.
 */
package gm.passion.app.models

enum class AppSettingsConfigType(){
    JSON,
    NUMERIC,
    STRING
}
