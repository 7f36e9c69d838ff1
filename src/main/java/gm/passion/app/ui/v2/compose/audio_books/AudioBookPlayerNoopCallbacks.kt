/*
 * Seven shared lambdas that take no arguments and do nothing, handed out as inert click handlers.
 */
package gm.passion.app.ui.v2.compose.audio_books

internal object AudioBookPlayerNoopCallbacks {

    val callback0 = {}

    val callback1 = {}

    val callback2 = {}

    val callback3 = {}

    val callback4 = {}

    val callback5 = {}

    val callback6 = {}

}
