/*
 * Lists the playback speeds from fastest to slowest, each pairing its label with the rate
 * multiplier as a float.
 */
package gm.passion.app.models

enum class AudioPlayerSpeedVariant(val text: String, val float: Float, val isDefault: Boolean) {
    X2_SPEED(text = "2x", float = 2F, isDefault = false),
    X1_75_SPEED(text = "1.75x", float = 1.75F, isDefault = false),
    X1_5_SPEED(text = "1.5x", float = 1.5F, isDefault = false),
    X1_25_SPEED(text = "1.25x", float = 1.25F, isDefault = false),
    /**
     * Only this entry sets isDefault to true.
     */
    X1_SPEED(text = "1x", float = 1F, isDefault = true),
    X0_75_SPEED(text = "0.75x", float = 0.75F, isDefault = false),
    X0_5_SPEED(text = "0.5x", float = 0.5F, isDefault = false)
}
