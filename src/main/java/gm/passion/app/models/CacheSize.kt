/*
 * Holds a cache's total size as a string value.
 */
package gm.passion.app.models

data class CacheSize(
    val total: String,
)
