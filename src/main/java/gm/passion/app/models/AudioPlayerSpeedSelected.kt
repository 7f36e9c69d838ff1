/*
 * Pairs a speed option with a mutable flag that marks whether it is chosen.
 */
package gm.passion.app.models

data class AudioPlayerSpeedSelected(
    val speed: AudioPlayerSpeedVariant,
    var isSelected: Boolean
)
