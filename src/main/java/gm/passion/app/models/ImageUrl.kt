/*
 * Wraps a single URL string as its own value type.
 */
package gm.passion.app.models

data class ImageUrl(val url: String)
