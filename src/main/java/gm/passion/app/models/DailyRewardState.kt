package gm.passion.app.models

// Represents the state of each reward slot
enum class DailyRewardState {
    /**
     * Declaration order fixes ordinal values, so reordering changes any ordinal-based comparison.
     */
    OPEN,    // Reward is ready to be claimed
    LOCKED,  // Reward is locked and cannot be claimed yet
    RECEIVED // Reward has been claimed
}
