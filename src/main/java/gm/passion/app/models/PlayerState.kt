/*
 * Names three player states: playing, paused and stopped.
 */
package gm.passion.app.models

enum class PlayerState {
    PLAYING,
    PAUSED,
    STOPPED
}
