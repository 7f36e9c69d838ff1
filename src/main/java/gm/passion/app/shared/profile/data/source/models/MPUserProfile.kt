package gm.passion.app.shared.profile.data.source.models

/**
 * Each default map is created anew per instance, so profiles never share one. booksReading is
 * keyed by book uid.
 */
data class MPUserProfile(
    var username: String? = null,
    val email: String? = null,
    var photoUrl: String? = null,
    var coinsCurrent: Int = 0,
    var coinsTotalSpent: Int = 0,
    val claimedWelcomeReward: Int = 0,
    val boughtChapters: MutableMap<String, Any?> = mutableMapOf(),
    val booksReading: MutableMap<String, MPBookProgress> = mutableMapOf(),
    val dailyRewards: MutableMap<String, Any?> = mutableMapOf(),
    val socialRewards: MutableMap<String, Any> = mutableMapOf()
)
