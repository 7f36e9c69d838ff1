/*
 * Lists the two reading-rewards screen variants as an enum.
 */
package gm.passion.app.models.rewards

enum class ReadingRewardsScreenType {
    OLD, NEW,
}
