/*
 * Declares the four social reward states in order: INITIAL, TIMER_ON, READY_TO_CLAIM, CLAIMED.
 */
package gm.passion.app.models.rewards

enum class SocialMediaState {
    INITIAL, TIMER_ON, READY_TO_CLAIM, CLAIMED
}
