package gm.passion.app.shared.profile.data.source.models

/**
 * Each default map is created anew per instance, so profiles never share one. The star projection
 * blocks put on these maps without a cast.
 */
data class MPUserProfile(
    var username: String? = null,
    val email: String? = null,
    var photoUrl: String? = null,
    var coinsCurrent: Int = 0,
    var coinsTotalSpent: Int = 0,
    val claimedWelcomeReward: Int = 0,
    val boughtChapters: MutableMap<*, *> = mutableMapOf<Any, Any>(),
    val booksReading: MutableMap<*, *> = mutableMapOf<Any, Any>(),
    val dailyRewards: MutableMap<*, *> = mutableMapOf<Any, Any>(),
    val socialRewards: MutableMap<*, *> = mutableMapOf<Any, Any>()
)
