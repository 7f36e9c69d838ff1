/*
 * Lists the two video-rewards screen variants as an enum.
 */
package gm.passion.app.models.rewards

enum class VideoRewardsScreenType {
    OLD, NEW,
}
