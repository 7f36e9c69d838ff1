/*
 * Shared no-op callback that takes a Float and discards it.
 */
package gm.passion.app.ui.v2.audio_books

val IgnoreFloat: (Float) -> Unit = { }
