/*
 * Holds one user's profile: identity strings, coin and revenue counters, integer progress values,
 * and string-keyed maps for chapters, books being read and several kinds of rewards.
 */
package gm.passion.app.models

/**
 * Every parameter has a default, so MyProfile() yields a profile with zero counters and empty
 * maps.
 */
data class MyProfile(
    var username: String? = null,
    val email: String? = null,
    var photoUrl: String? = null,
    var coinsCurrent: Int = 0,
    var revenue: Double = 0.0,
    var coinsTotalSpent: Int = 0,
    var claimedWelcomeReward: Int = 0,
    var likeMigrationFinished: Int = 0,
    var migrationFinished: Int = 0,
    val myChapters: MutableMap<String, String> = mutableMapOf(),
    var booksReading: MutableMap<String, BookProfile> = mutableMapOf(),
    val dailyRewards: MutableMap<String, Long> = mutableMapOf(),
    val socialNetworkRewards: MutableMap<String, Long> = mutableMapOf(),
    val socialRewards: MutableMap<String, MutableMap<String, Any>> = mutableMapOf()
)
