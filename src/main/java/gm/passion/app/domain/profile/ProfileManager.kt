/*
 * Keeps the signed-in user's profile, coins, reading progress and failed store transactions in
 * step across three places: the Realtime Database tree under users/<uid>, local shared
 * preferences, and an in-memory MPUserProfile cache. Most methods build a reference under the
 * current Firebase user's uid, send a read or a child update, await the task and wrap the outcome
 * in a Response instead of throwing. Writes usually patch cachedProfile first and then the server.
 * Several writes go through the shared MPProfileManager rather than direct database calls, so that
 * manager field must be set before those methods can succeed. fetchProfile is the one path that
 * rebuilds the cache and the stored coin counters from the server, and getProfile reuses the cache
 * whenever it holds a value.
 */
package gm.passion.app.domain.profile

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ServerValue
import gm.passion.app.util.extensions.e
import gm.passion.app.data.Response
import gm.passion.app.util.extensions.failure
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.persistence.RewardsConfigSharedPref
import gm.passion.app.domain.presistence.NotificationsRepo
import gm.passion.app.domain.presistence.UserSelectionsRepo
import gm.passion.app.models.ChapterToUnlock
import gm.passion.app.models.FailedStoreTransaction
import gm.passion.app.models.ProductType
import gm.passion.app.models.entity.MyBook
import gm.passion.app.models.entity.MyChapter
import gm.passion.app.shared.base.Response as BaseResponse
import gm.passion.app.shared.profile.data.source.manager.MPCoinManager
import gm.passion.app.shared.profile.data.source.manager.MPProfileManager
import gm.passion.app.shared.profile.data.source.models.MPBookProgress
import gm.passion.app.shared.profile.data.source.models.MPUserProfile
import kotlinx.coroutines.tasks.await
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * Holds the auth and database handles, the three preference stores it reads and resets, and the
 * two repos whose tables clearFullCache empties, all as public properties.
 */
class ProfileManager(
    val auth: FirebaseAuth,
    val realtimeDatabase: FirebaseDatabase,
    val configSharedPref: ConfigSharedPref,
    val profileConfig: ProfileConfigSharedPref,
    val rewardsConfig: RewardsConfigSharedPref,
    val notificationsRepo: NotificationsRepo,
    val storage: UserSelectionsRepo,
) {

    /**
     * In-memory copy of the last fetched profile. fetchProfile fills it, getProfile reads it
     * first, and clearFullCache drops it. Write methods patch its maps and counters directly, so
     * it can run ahead of the server when a later write fails. While it is null those patches are
     * skipped through the safe calls.
     */
    var cachedProfile: MPUserProfile? = null
    /**
     * Only decrementCoins uses this field, and it goes through this manager's own
     * mpProfileManager. When this field is null, decrementCoins returns a failure after the local
     * coin counters have already changed.
     */
    var mpCoinManager: MPCoinManager? = null
    /**
     * Shared manager for partial saves and book-progress fetches. This class never assigns it, so
     * it has to be set from outside before savePartial and the methods built on it can report
     * success.
     */
    var mpProfileManager: MPProfileManager? = null

    /**
     * Deletes several pending transactions in one multi-path update. Each start time becomes a
     * "/<time>" key mapped to null, and a null value in updateChildren removes that child.
     * Example: [100, 200] yields {"/100": null, "/200": null} applied under pending_transactions.
     * The keys match the ones saveFailedPendingStoreTransaction writes.
     */
    suspend fun batchDeleteFailedPendingStoreTransactions(
        dateStartList: List<Long>,
    ): Response<Boolean> {
        // LinkedHashMap keeps the paths in list order, and a repeated start time collapses into
        // one key.
        val commandMap: MutableMap<String, Any?> = LinkedHashMap()
        dateStartList.forEach {
            commandMap["/$it"] = null
        }
        var databaseReference: DatabaseReference = realtimeDatabase.getReference("users")
        databaseReference = databaseReference.child(auth.currentUser?.uid.toString())
            .child("pending_transactions")
        val task = databaseReference.updateChildren(commandMap)
        // await from kotlinx-coroutines-play-services suspends until the task completes and
        // rethrows a failed task's exception, so callers of these methods may see an exception
        // rather than a failure Response.
        task.await()
        return if (task.isSuccessful) Response(true)
        else Response.failure(task.exception ?: Exception("deleteFailedStoreTransaction task exception"))
    }

    /**
     * Reports whether the book's books_reading entry has a timestamp child. Only the book uid from
     * chapterToUnlock is used, so every chapter of the same book gives the same answer. A missing
     * Firebase user gives a failure rather than false.
     */
    suspend fun checkChapterToUnlockExist(
        chapterToUnlock: ChapterToUnlock,
    ): Response<Boolean> {
        val fbUser = auth.currentUser ?: run {
            return Response.failure(Exception("Firebase user is null"))
        }
        val task = realtimeDatabase.getReference("users")
            .child(fbUser.uid)
            .child("books_reading")
            .child(chapterToUnlock.bookUid.toString())
            .child("timestamp")
            .get()
            .await()

        // exists() is false both when the timestamp node is absent and when it holds null.
        return Response(task.exists())
    }

    /**
     * Runs the full local reset and also sets on_boarding_displayed to false, a flag that
     * clearFullCache leaves untouched.
     */
    suspend fun clearCache() {
        clearFullCache()
        configSharedPref.sharedPref.edit().putBoolean("on_boarding_displayed", false).apply()
    }

    /**
     * Wipes local user state only. It drops the cache, empties the book, chapter and
     * chapter-notification tables, then writes defaults into the profile, rewards and config
     * preferences. The username becomes "Guest", the same literal that
     * updateProfileOnLoginIfRequired treats as no real name. The server profile and the Firebase
     * session stay as they are. Each edit uses apply, so values change in memory at once and reach
     * disk asynchronously.
     */
    suspend fun clearFullCache() {
        // Cleared first so that the next getProfile goes to the server instead of returning old
        // data.
        cachedProfile = null
        storage.db.myBookDao().deleteAll()
        storage.db.myChapterDao().deleteAll()
        notificationsRepo.db.chaptersNotificationDao().deleteAll()

        // Reset profile data
        profileConfig.saveUsername("Guest")
        profileConfig.saveAutoUnlock(false)
        profileConfig.sharedPref.edit().putInt("key_user_profile_coins", 0).apply()
        // In SharedPreferences, putString with a null value acts like removing the key, so these
        // date keys read back as their callers' defaults.
        profileConfig.sharedPref.edit().putString("key_last_coins_increment", null).apply()
        profileConfig.sharedPref.edit().putInt("key_user_total_spent_coins", 0).apply()
        profileConfig.sharedPref.edit().putFloat("key_revenue", 0.0f).apply()

        profileConfig.saveLastChapterUnlockRequest()
        profileConfig.sharedPref.edit().putString("key_last_read_now_date", null).apply()
        profileConfig.sharedPref.edit().putBoolean("key_book_marked_read_later", false).apply()

        // Reset rewards
        rewardsConfig.sharedPref.edit().putString("key_last_daily_reward_date", null).apply()
        rewardsConfig.sharedPref.edit().putString("key_last_daily_video_reward_date", null).apply()
        rewardsConfig.resetDailyVideoRewardsCounter()
        rewardsConfig.sharedPref.edit().putBoolean("key_reading_reward_claimed", false).apply()
        rewardsConfig.sharedPref.edit().putLong("key_read_seconds", 0L).apply()
        rewardsConfig.saveStopReadingTime(null)
        rewardsConfig.setDailyRewardsLastDay(0)

        // General data
        configSharedPref.setAppsFlyerSetupFinished(false)
        configSharedPref.sharedPref.edit().putLong("key_app_open_counter", 0L).apply()
        configSharedPref.sharedPref.edit().putBoolean("key_read_now_displayed_session", false).apply()
        configSharedPref.sharedPref.edit().putInt("key_banner_selected_index", 0).apply()
        configSharedPref.sharedPref.edit().putString("key_last_open_date", null).apply()
        configSharedPref.saveLastViewedScreen()
        // Notifications go back to enabled, unlike the neighbouring flags, which are reset to
        // false or zero.
        configSharedPref.sharedPref.edit().putBoolean("notifications_enabled", true).apply()
        profileConfig.sharedPref.edit().putBoolean("KEY_FRIEND_INVITE_CLAIMED", false).apply()
        profileConfig.sharedPref.edit().putString("KEY_INVITE_DATE", null).apply()

        // Reset auth reward state
        profileConfig.sharedPref.edit().putBoolean("KEY_CLAIMED_AUTH_REWARD", false).apply()
        profileConfig.setEligibleForAuthReward(false)
        profileConfig.sharedPref.edit().putBoolean("key_first_user_book", false).apply()

        // Reset paywall counters
        configSharedPref.sharedPref.edit().putLong("KEY_SUB4_CANCEL_COUNTER", 0L).apply()
        configSharedPref.sharedPref.edit().putLong("KEY_SUB_SHOP_SEEN_COUNTER", 0L).apply()
        configSharedPref.sharedPref.edit().putLong("KEY_UNLOCK_OVERLAY_SUB_COUNTER", 0L).apply()
        configSharedPref.sharedPref.edit().putLong("KEY_SUB_AFTER_SHOP_SKIP_COUNTER", 0L).apply()
        configSharedPref.sharedPref.edit().putInt("key_big_shop_seen_after_mini_shop_counter", 0).apply()

        // Clear saved web onboarding data
        configSharedPref.sharedPref.edit().putString("key_web_premium_email", null).apply()
        configSharedPref.sharedPref.edit().putString("key_web_book_slug", null).apply()
        configSharedPref.sharedPref.edit().putInt("key_web_chapter_order", 0).apply()
        configSharedPref.sharedPref.edit().putString("key_web_external_id", null).apply()
        configSharedPref.sharedPref.edit().putInt("key_web_initial_coins", 0).apply()
        configSharedPref.sharedPref.edit().putBoolean("KEY_WEB_INSTALL_SENT", false).apply()

        // Clear premium and auto-unlock flags
        profileConfig.sharedPref.edit().putString("KEY_HAS_PREMIUM", null).apply()
        // The same key name also exists in configSharedPref. Each store keeps its own copy, so
        // both are cleared.
        profileConfig.sharedPref.edit().putString("key_web_premium_email", null).apply()
        profileConfig.sharedPref.edit().putBoolean("key_user_turn_off_chapter_auto_unlock", false).apply()
    }

    /**
     * Spends coins both locally and online. Locally the balance is clamped at zero while the
     * total-spent counter grows by the full value. For example, a local 50 with value 80 leaves 0
     * coins and adds 80 to spent. Online it reads coins_current, subtracts with the same clamp,
     * and writes the result through the coin manager's profile manager. It then adds value to
     * coins_total_spent with a server-side increment. The local changes come before the user
     * check, so they remain even when the method returns a failure.
     */
    suspend fun decrementCoins(value: Int): Response<Boolean> {
        val currentCoins = profileConfig.sharedPref.getInt("key_user_profile_coins", 0)
        val difference = currentCoins - value
        profileConfig.sharedPref.edit()
            .putInt("key_user_profile_coins", if (difference < 0) 0 else difference).apply()

        // increment total spent counter
        val coinsSpent = profileConfig.sharedPref.getInt("key_user_total_spent_coins", 0) + value
        profileConfig.sharedPref.edit().putInt("key_user_total_spent_coins", coinsSpent).apply()

        val fbUser = auth.currentUser
        // throwUserNotFoundException only builds the exception. failure wraps it, and nothing is
        // thrown here.
        if (fbUser?.uid == null) return Response.failure(throwUserNotFoundException())

        var databaseReference: DatabaseReference = realtimeDatabase.getReference("users")
        databaseReference = databaseReference.child(fbUser.uid).child("coins_current")

        // The online balance is computed from the server's coins_current, not from the local
        // counter updated above.
        val task = databaseReference.get().await()
        // A value that cannot be read as Int is logged through e and treated as missing, and a
        // missing value becomes 0.
        val coinsCurrent: Int = runCatching { task.getValue(Int::class.java) }.getOrElse {
            e(it)
            null
        } ?: 0
        // Example: server 30 with value 10 gives 20. Server 5 with value 10 gives 0, not -5.
        val coins = (coinsCurrent - value).takeIf { it >= 0 } ?: 0
        // The cache takes the new figures before the save, and it keeps them even if the save
        // below fails.
        cachedProfile?.coinsCurrent = coins
        cachedProfile?.coinsTotalSpent = (cachedProfile?.coinsTotalSpent ?: 0) + value
        // The run block returns early only on an unsuccessful save, using the manager's messages.
        // The elvis branch runs only when mpCoinManager or its mpProfileManager is null, because a
        // successful save makes the block yield Unit.
        mpCoinManager?.mpProfileManager?.savePartial(mapOf("coins_current" to coins))?.run {
            if (!isSuccess()) return Response.failure(Exception("${messageList()?.toString()}"))
        } ?: return Response.failure(Exception("mpProfileManager was not initialized"))
        // The online total spent is raised on the server by value with an atomic increment.
        return updatePartiallyWithServerValue("coins_total_spent", value.toLong())
    }

    /**
     * Removes one pending transaction keyed by its start time, matching the key
     * saveFailedPendingStoreTransaction uses. setValue(null) deletes the whole node.
     */
    suspend fun deleteFailedPendingStoreTransaction(dateStart: Long): Response<Boolean> {
        var databaseReference: DatabaseReference = realtimeDatabase.getReference("users")
        databaseReference = databaseReference.child(auth.currentUser?.uid.toString())
            .child("pending_transactions")
            .child(dateStart.toString())
        val task = databaseReference.setValue(null)
        task.await()
        return if (task.isSuccessful) Response(true)
        else Response.failure(task.exception ?: Exception("deleteFailedStoreTransaction task exception"))
    }

    /**
     * Loads book progress through the shared profile manager, not through the database directly. A
     * successful result whose value is null or not a map becomes an empty map. A null manager or a
     * Failure becomes a failure Response, carrying the failure's exception message when it has
     * one. The Firebase user is only checked for presence here.
     */
    suspend fun fetchBooksReadingFromProfile(): Response<Map<String, MPBookProgress>> {
        auth.currentUser ?: return Response.failure(throwUserNotFoundException())
        val res = mpProfileManager?.fetchBooksProgress()
        val map = res?.getOrNull() as? Map<String, MPBookProgress>?
        return if (res != null && res.value !is BaseResponse.Failure) {
            if (map != null) Response(map)
            else Response(LinkedHashMap<String, MPBookProgress>())
        } else {
            val message = (res?.value as? BaseResponse.Failure)?.exception?.message
                ?: "fetchBooksReadingFromProfile task exception"
            Response.failure(Exception(message))
        }
    }

    /**
     * Reads the whole users/<uid> node in one get and maps it into a new MPUserProfile. Missing
     * coin fields count as 0, missing maps become empty mutable maps, and book entries are built
     * field by field. As side effects, the balance and total spent are written to preferences and
     * the result replaces cachedProfile. Every later cache patch therefore works on this object.
     */
    suspend fun fetchProfile(): Response<MPUserProfile> {
        val fbUser = auth.currentUser ?: return Response.failure(throwUserNotFoundException())
        val task = realtimeDatabase
            .getReference("users")
            .child(fbUser.uid)
            .get()
        val userPath = task.await()
        val username = userPath.child("username").getValue(String::class.java)
        val email = userPath.child("email").getValue(String::class.java)
        val coinsCurrent = userPath.child("coins_current").getValue(Int::class.java) ?: 0
        val coinsTotalSpent = userPath.child("coins_total_spent").getValue(Int::class.java) ?: 0
        // A node that is absent or not a map yields a fresh empty mutable map, so later puts such
        // as saveBoughtChapter's have a map to add to.
        val chaptersBought: MutableMap<String, Any?> =
            (userPath.child("chapters_bought").value as? MutableMap<String, Any?>) ?: mutableMapOf()

        // Each child of books_reading is one book, keyed by its uid.
        val booksReadingUserPath = userPath.child("books_reading")
        val booksReading = mutableMapOf<String, MPBookProgress>()
        try {
            if (booksReadingUserPath.childrenCount > 0L) {
                booksReadingUserPath.children.forEach {
                    val bookId = it.key
                    // Raw values are read with as? casts. The database SDK returns whole numbers
                    // as Long, so counts are read as Long and narrowed to Int below, and a value
                    // of any other type becomes null.
                    val lastReadChapter = it.child("last_read_chapter").value as? String
                    val timestamp = it.child("timestamp").value as? Long
                    val progress = it.child("progress").value as? Long
                    val screenPosition = it.child("screen_position").value as? Long
                    val watchedAdsCount = it.child("watched_ads_count").value as? Long
                    // The flag is stored as the number 1 or 0 by reduceTimerByHalf and
                    // setTimerNotReducedByHalf. Only exactly 1 reads as true, so a missing or
                    // different value gives false.
                    val timerReducedByHalf = (it.child("timer_reduced_by_half").value as? Long) == 1L
                    val adsWatchedToUnlock = it.child("ads_watched_to_unlock").value as? Long
                    val chaptersTotalAdUnlocked = it.child("chapters_total_ad_unlocked").value as? Long

                    // Children without a key are skipped. The key is stored as book_uid, and book_id
                    // is left null.
                    booksReading[bookId ?: return@forEach] = MPBookProgress(
                        book_uid = bookId,
                        book_id = null,
                        last_read_chapter = lastReadChapter,
                        progress = progress?.toInt(),
                        screen_position = screenPosition,
                        timestamp = timestamp,
                        watchedAdsCount = watchedAdsCount?.toInt(),
                        timerReducedByHalf = timerReducedByHalf,
                        adsWatchedToUnlock = adsWatchedToUnlock?.toInt(),
                        chaptersTotalAdUnlocked = chaptersTotalAdUnlocked?.toInt(),
                    )
                }
            }
        } catch (ex: Exception) {
            // An error in any one entry discards all book progress, so the profile is built with
            // an empty books map rather than a partial one.
            e(ex)
            booksReading.clear()
        }

        // Read as an Int flag, and restoreFlags treats 1 as claimed.
        val welcomeOfferClaimed = userPath.child("welcome_offer_claimed").getValue(Int::class.java) ?: 0
        val dailyRewards: MutableMap<String, Any?> =
            (userPath.child("daily_rewards_flags").value as? MutableMap<String, Any?>)
                ?: mutableMapOf()
        val photoUrl = userPath.child("photo").getValue(String::class.java)
        val socialsClaimed: MutableMap<String, Any> =
            (userPath.child("socials_claimed").value as? MutableMap<String, Any>) ?: mutableMapOf()

        val testUserProfile = MPUserProfile(
            username = username,
            email = email,
            photoUrl = photoUrl,
            coinsCurrent = coinsCurrent,
            coinsTotalSpent = coinsTotalSpent,
            claimedWelcomeReward = welcomeOfferClaimed,
            boughtChapters = chaptersBought,
            booksReading = booksReading,
            dailyRewards = dailyRewards,
            socialRewards = socialsClaimed,
        )

        // The local coin counters are overwritten with the server values, so any local difference
        // is lost here.
        profileConfig.sharedPref.edit().putInt("key_user_profile_coins", coinsCurrent).apply()
        profileConfig.sharedPref.edit()
            .putInt("key_user_total_spent_coins", testUserProfile.coinsTotalSpent).apply()
        cachedProfile = testUserProfile

        // By this point the cache and preferences have already been replaced, whatever this check
        // decides.
        return if (task.isSuccessful) {
            Response(testUserProfile)
        } else {
            Response.failure(task.exception ?: Exception("fetchProfile task exception"))
        }
    }

    /**
     * Lists pending transactions. An entry missing any of its eight fields is skipped. A
     * product_type of exactly "SUB" maps to SUB, and any other string maps to INAPP. Any exception
     * while parsing is logged and yields an empty list as a success.
     */
    suspend fun getFailedPendingStoreTransactions(): Response<MutableList<FailedStoreTransaction>> {
        var databaseReference: DatabaseReference = realtimeDatabase.getReference("users")
        databaseReference = databaseReference.child(auth.currentUser?.uid.toString())
            .child("pending_transactions")
        val task = databaseReference.get()
        task.await()
        return when {
            !task.isSuccessful -> Response.failure(task.exception ?: Exception("getFailedStoreTransactions task exception"))
            else -> {
                val snapshot = task.result
                val transactions = runCatching {
                    mutableListOf<FailedStoreTransaction>().apply {
                        if (snapshot.childrenCount > 0L) {
                            snapshot.children.forEach {
                                val transactionDateStart = it.child("transaction_start_date").getValue(Long::class.java)
                                val transactionDateEnd = it.child("transaction_end_date").getValue(Long::class.java)
                                val assignCamount = it.child("assign_coins_amount").getValue(Int::class.java)
                                val userId = it.child("user_id").getValue(String::class.java)
                                val purchaseProductId = it.child("purchase_product_id").getValue(String::class.java)
                                val productType = it.child("product_type").getValue(String::class.java)
                                val trialAndPurchaseEventData = it.child("trial_and_purch_event_data").getValue(String::class.java)
                                val rewardClaimedEventData = it.child("reward_claimed_event_data").getValue(String::class.java)
                                if (
                                    transactionDateStart != null &&
                                    transactionDateEnd != null &&
                                    assignCamount != null &&
                                    userId != null &&
                                    purchaseProductId != null &&
                                    productType != null &&
                                    trialAndPurchaseEventData != null &&
                                    rewardClaimedEventData != null
                                ) {
                                    add(
                                        FailedStoreTransaction(
                                            startTransactionDateTimeStamp = transactionDateStart,
                                            endTransactionDateTimeStamp = transactionDateEnd,
                                            assignCoinsAmount = assignCamount,
                                            userId = userId,
                                            purchaseProductId = purchaseProductId,
                                            productType = if (productType == "SUB") ProductType.SUB else
                                                ProductType.INAPP,
                                            trialAndPurchaseEventData = trialAndPurchaseEventData,
                                            rewardClaimedEventData = rewardClaimedEventData,
                                        )
                                    )
                                }
                            }
                        }
                    }
                }.getOrElse {
                    e(it)
                    mutableListOf()
                }
                Response(transactions)
            }
        }
    }

    /**
     * Reads install_date as text and parses it with LocalDateTime.parse, which expects ISO-8601
     * local date-time text. A missing value or malformed text leaves result null, and the method
     * then returns a failure using the task exception or a generic one.
     */
    suspend fun getInstallDate(): Response<LocalDateTime> {
        val fbUser = auth.currentUser ?: return Response.failure(throwUserNotFoundException())

        val task = realtimeDatabase
            .getReference("users")
            .child(fbUser.uid)
            .child("install_date")
            .get()
        val snapshot = task.await()

        val result = runCatching {
            // getValue gives null for a missing node, and parse rejects null by throwing, which
            // the getOrElse below catches.
            LocalDateTime.parse(snapshot.getValue(String::class.java))
        }.getOrElse {
            it.printStackTrace()
            null
        }

        return if (task.isSuccessful && result != null) Response(result)
        else Response.failure(task.exception ?: Exception("getInstallDate exception"))
    }

    /**
     * Cache first. A cached profile is returned with no network call even if the server has
     * changed since. Only a null cache triggers fetchProfile, which then fills it.
     */
    suspend fun getProfile(): Response<MPUserProfile> {
        val cached = cachedProfile
        if (cached != null) {
            return Response(cached)
        }
        return fetchProfile()
    }

    /**
     * Reads redeem_email. A missing or unreadable value gives Response(null), and an unsuccessful
     * task also gives Response(null) instead of a failure. Only a missing Firebase user produces a
     * failure.
     */
    suspend fun getRedeemEmail(): Response<String?> {
        val fbUser = auth.currentUser ?: return Response.failure(throwUserNotFoundException())

        val task = realtimeDatabase
            .getReference("users")
            .child(fbUser.uid)
            .child("redeem_email")
            .get()
        val snapshot = task.await()

        val result = runCatching {
            snapshot.getValue(String::class.java)
        }.getOrElse {
            it.printStackTrace()
            null
        }

        return if (task.isSuccessful) Response(result)
        else Response<String?>(null)
    }

    /**
     * Reads the email node. A missing value, or one that cannot be read as String, becomes an
     * empty string inside a successful Response.
     */
    suspend fun getUserEmail(): Response<String> {
        var databaseReference: DatabaseReference = realtimeDatabase.getReference("users")
        databaseReference = databaseReference.child(auth.currentUser?.uid.toString())
            .child("email")

        val task = databaseReference.get()
        task.await()
        return when {
            !task.isSuccessful -> Response.failure(task.exception ?: Exception("getUserEmail task exception"))
            else -> {
                val email = runCatching { task.result.getValue(String::class.java) }
                    .getOrElse {
                        e(it)
                        null
                    } ?: ""
                Response(email)
            }
        }
    }

    // Returns -1 when the marketing state is not set
    suspend fun getUserMarketingState(): Response<Int> {
        var databaseReference: DatabaseReference = realtimeDatabase.getReference("users")
        databaseReference = databaseReference.child(auth.currentUser?.uid.toString())
            .child("marketing_state")

        val task = databaseReference.get()
        task.await()
        return when {
            !task.isSuccessful -> Response.failure(task.exception ?: Exception("getUserMarketingState task exception"))
            else -> {
                // A missing node and a value that fails Int conversion both end at the same
                // default.
                val marketingState = runCatching { task.result.getValue(Int::class.java) }
                    .getOrElse {
                        e(it)
                        null
                    } ?: -1
                Response(marketingState)
            }
        }
    }

    /**
     * Follows the same pattern as getRedeemEmail, but for web_onb_email: an unread or failed value
     * comes back as Response(null).
     */
    suspend fun getWebEmail(): Response<String?> {
        val fbUser = auth.currentUser ?: return Response.failure(throwUserNotFoundException())

        val task = realtimeDatabase
            .getReference("users")
            .child(fbUser.uid)
            .child("web_onb_email")
            .get()
        val snapshot = task.await()

        val result = runCatching {
            snapshot.getValue(String::class.java)
        }.getOrElse {
            it.printStackTrace()
            null
        }

        return if (task.isSuccessful) Response(result)
        else Response<String?>(null)
    }

    /**
     * Adds value to the local balance, sends the same amount as an atomic server increment, and
     * returns the new local total. Example: local 40 plus 60 returns 100. The online result is not
     * checked, so the local total is returned even when the server write fails.
     */
    suspend fun incrementCoins(value: Int): Int {
        val totalCoins = profileConfig.sharedPref.getInt("key_user_profile_coins", 0) + value
        profileConfig.sharedPref.edit().putInt("key_user_profile_coins", totalCoins).apply()
        incrementOnlineCoinsOld(value) // Обновляем в БД
        return totalCoins
    }

    /**
     * Increments coins_current on the server through ServerValue.increment. It then raises
     * cachedProfile's coins by the same amount whatever the write result. With no cache, the sum
     * is computed and dropped.
     */
    suspend fun incrementOnlineCoinsOld(value: Int): Response<Boolean> {
        val fbUser = auth.currentUser
        if (fbUser?.uid == null) return Response.failure(throwUserNotFoundException())

        val result = updatePartiallyWithServerValue("coins_current", value.toLong())
        val coins = (cachedProfile?.coinsCurrent ?: 0) + value
        cachedProfile?.coinsCurrent = coins
        return result
    }

    /**
     * Adds a fixed price for each listed product id to the stored revenue and returns the new
     * total. An unlisted id adds 0.0. Without a Firebase user, nothing is stored and 0.0 is
     * returned. Example: stored 1.0 and "500.coins" give 5.99, which is saved as a Float and sent
     * as revenue.
     */
    suspend fun incrementRevenue(productId: String): Double {
        val fbUser = auth.currentUser
        if (fbUser?.uid == null) return 0.0

        val productPrice = when (productId) {
            "100.coins" -> 0.99
            "200.coins" -> 1.99
            "500.coins" -> 4.99
            "600.coins" -> 5.99
            "1000.coins" -> 9.99
            "1500.coins" -> 14.99
            "2000.coins" -> 19.99
            "2500.coins" -> 24.99
            "3000.coins" -> 29.99
            "5000.coins" -> 49.99
            "10000.coins" -> 99.99
            "starter.pack" -> 2.49
            else -> 0.0
        }
        return (productPrice + profileConfig.sharedPref.getFloat("key_revenue", 0.0f)).also {
            profileConfig.sharedPref.edit().putFloat("key_revenue", it.toFloat()).apply()
            // The result of this save is ignored, and nothing is sent when mpProfileManager is
            // null. The returned total does not depend on it.
            mpProfileManager?.savePartial(
                mapOf(
                    "revenue" to it,
                )
            )
        }
    }

    /**
     * True only for a signed-in user who is not anonymous. No user gives false.
     */
    fun isAuthorized(): Boolean {
        return auth.currentUser?.isAnonymous?.not() ?: false
    }

    /**
     * Stamps deleted_at with the device's local date-time as zone-less text. Using updateChildren
     * leaves the rest of the user node in place. Any exception, including one rethrown by await,
     * becomes a failure Response.
     */
    suspend fun markProfileAsDeleted(): Response<Boolean> {
        val fbUser = auth.currentUser ?: return Response.failure(Exception("Firebase user is null"))

        return try {
            val task = realtimeDatabase
                .getReference("users")
                .child(fbUser.uid)
                .updateChildren(
                    mapOf(
                        "deleted_at" to LocalDateTime.now().toString()
                    )
                )
            task.await()

            if (task.isSuccessful) Response(true)
            else Response.failure(
                task.exception ?: Exception("markProfileAsDeleted task exception")
            )
        } catch (e: Exception) {
            Response.failure(e)
        }
    }

    /**
     * Moves a book's timestamp halfway towards now, to the midpoint of the stored value and the
     * current time. Example: stored 10000 ms and now 20000 ms give 15000. It fetches the profile
     * from the server first, which replaces the cache. It returns quietly when there is no entry
     * or timestamp. Otherwise it writes the new timestamp and the flag 1 to the cache and to
     * books_reading/<book>.
     */
    suspend fun reduceTimerByHalf(forBook: String) {
        val progress = fetchProfile().getOrNull()?.booksReading?.get(forBook)
        val timestamp = progress?.timestamp ?: return
        val milliSeconds = (timestamp + System.currentTimeMillis()) / 2

        // copy builds a new progress object, so the cached map gets a replacement entry rather
        // than a mutated one.
        cachedProfile?.booksReading?.put(
            forBook,
            progress.copy(
                timestamp = milliSeconds,
                timerReducedByHalf = true
            )
        )

        val commandMap = mutableMapOf<String, Any?>()
        commandMap["timestamp"] = milliSeconds
        commandMap["timer_reduced_by_half"] = 1L

        var databaseReference: DatabaseReference = realtimeDatabase.getReference("users")
        databaseReference = databaseReference.child(auth.currentUser?.uid.toString())
        databaseReference = databaseReference.child("books_reading").child(forBook)
        databaseReference.updateChildren(commandMap).await()
    }

    /**
     * Drops the book from the cache, then deletes its books_reading node on the server. The cache
     * removal stays even if the delete fails.
     */
    suspend fun removeBookProgress(forBook: String): Response<Boolean> {
        cachedProfile?.booksReading?.remove(forBook)
        var databaseReference: DatabaseReference = realtimeDatabase.getReference("users")
        databaseReference = databaseReference.child(auth.currentUser?.uid.toString())
        databaseReference = databaseReference.child("books_reading").child(forBook)
        val task = databaseReference.setValue(null)
        task.await()
        return if (task.isSuccessful) Response(true)
        else Response.failure(task.exception ?: Exception("removeBookProgress task exception"))
    }

    /**
     * Deletes only the timestamp child of the book's node. A null in updateChildren removes that
     * child and leaves the other progress fields alone. The cached entry is not changed here.
     */
    suspend fun removeTimer(forBook: String): Response<Boolean> {
        val commandMap = mutableMapOf<String, Any?>()
        commandMap["timestamp"] = null

        var databaseReference: DatabaseReference = realtimeDatabase.getReference("users")
        databaseReference = databaseReference.child(auth.currentUser?.uid.toString())
        databaseReference = databaseReference.child("books_reading").child(forBook)
        val task = databaseReference.updateChildren(commandMap)
        task.await()
        return if (task.isSuccessful) Response(true)
        else Response.failure(task.exception ?: Exception("removeTimer task exception"))
    }

    /**
     * Copies reward state from cachedProfile into preferences, only when the welcome reward is
     * marked claimed with the value 1. Nothing happens with no cache. The daily-reward day and
     * date are restored when present. The date is held as epoch milliseconds, converted to a local
     * date-time in the device's zone, and saved as text.
     */
    fun restoreFlags() {
        val fUser = cachedProfile
        if (fUser?.claimedWelcomeReward == 1) {
            profileConfig.sharedPref.edit().putBoolean("key_claimed_welcome_reward", true).apply()
            profileConfig.sharedPref.edit().putBoolean("key_claimed_local_welcome_reward", true).apply()

            if (fUser.dailyRewards.isNotEmpty()) {
                (fUser.dailyRewards["day"] as Long?)?.let {
                    rewardsConfig.setDailyRewardsLastDay(it.toInt())
                }
                (fUser.dailyRewards["date"] as Long?)?.let {
                    val date = Instant.ofEpochMilli(it)
                        .atZone(ZoneId.systemDefault())
                        .toLocalDateTime()
                    rewardsConfig.sharedPref.edit()
                        .putString("key_last_daily_reward_date", date.toString()).apply()
                }
            }
        }
    }

    /**
     * Marks one chapter as bought. It adds uid to the cached map and sends uid with the feature
     * name in a partial save. It then resets the book's timer, watched-ads count, reduced-by-half
     * flag and ads-to-unlock count. The four reset calls run whatever the save did, and their
     * results are not checked. Each reset may call getProfile, which fetches when the cache is
     * empty.
     */
    suspend fun saveBoughtChapter(forBook: String, uid: String): Response<Boolean> {
        val initialMap = cachedProfile?.boughtChapters
        initialMap?.put(uid, "")

        // The chapter uid itself is the key and an empty string the value. The feature name
        // travels in the same map.
        val responses = mpProfileManager?.savePartial(
            mapOf(
                // chapters bought
                uid to "",
                // feature name
                "firebase_feature_name" to "save_to_bought_chapters",
            )
        )
        // timestamp: null
        removeTimer(forBook)
        // watched_ads_count: 0
        setWatchedAdsCount(forBook)
        // timer_reduced_by_half: 0
        setTimerNotReducedByHalf(forBook)
        // ads_watched_to_unlock: 0
        setWatchedAdsToUnlockChapterCount(forBook, 0)
        // Only the partial save decides the result. A null manager yields a failure saying so, and
        // an unsuccessful save yields the manager's messages.
        return if (responses != null && responses.isSuccess()) {
            Response(true)
        } else {
            Response.failure(
                Exception(responses?.messageList()?.toString() ?: "mpProfileManager was not initialized")
            )
        }
    }

    /** Marks each chapter as bought in the profile, in one save. */
    suspend fun saveBoughtChapters(chapters: List<MyChapter>): Response<Boolean> {
        // Keys are chapter ids, so a repeated id collapses into one key. An empty list still sends
        // the feature-name entry on its own.
        val bought = chapters.associate { it.chapterId to "" }
        cachedProfile?.boughtChapters?.putAll(bought)
        return savePartial(bought + ("firebase_feature_name" to "save_to_bought_chapters"))
    }

    /** Saves the given fields of the user's profile through the shared profile manager. */
    suspend fun savePartial(data: Map<String, Any?>): Response<Boolean> {
        val responses = mpProfileManager?.savePartial(data)
            ?: return Response.failure(Exception("mpProfileManager was not initialized"))
        // The manager's messages become the exception text. When messageList is null, the text is
        // the string "null".
        return if (responses.isSuccess()) Response(true)
        else Response.failure(Exception("${responses.messageList()?.toString()}"))
    }

    /** Reads the profile again from the server; true when that worked. */
    suspend fun sync(): Boolean = fetchProfile().isSuccess

    /**
     * Records reading progress for a chapter. In the cache, an existing entry is updated in place,
     * or a new one is added under the book uid, or under "" when the uid is null. On the server,
     * the same fields are patched under books_reading/<uid>. When isNotListened is true, listen
     * progress and duration are set to null in both places, and a null in updateChildren deletes
     * those children.
     */
    suspend fun saveChapterProgressCache(
        book: MyBook,
        chapterUid: String,
        progress: Int,
        isNotListened: Boolean
    ): Response<Boolean> {
        cachedProfile?.booksReading?.get(book.uid.toString())?.let {
            it.last_read_chapter = chapterUid
            it.screen_position = book.lastChapterScrollPosition?.toLong()
            it.progress = progress

            if (isNotListened) {
                // Clear listen progress in the local profile
                it.listen_progress = null
                it.listen_chapter_duration = null
            }
        } ?: run {
            cachedProfile?.booksReading?.put(
                book.uid ?: "",
                MPBookProgress(
                    book_uid = book.uid,
                    book_id = book.bookId,
                    last_read_chapter = chapterUid,
                    screen_position = book.lastChapterScrollPosition?.toLong(),
                    progress = progress,
                    last_listen_chapter = chapterUid,
                )
            )
        }

        val commandMap = mutableMapOf<String, Any?>()
        commandMap["progress"] = progress
        commandMap["screen_position"] = book.lastChapterScrollPosition
        commandMap["last_read_chapter"] = chapterUid
        // The listen pointer is set to the read chapter too, so both point at the same chapter
        // after each save.
        commandMap["last_listen_chapter"] = chapterUid

        if (isNotListened) {
            // Explicitly clear listen progress on the server
            commandMap["listen_progress"] = null
            commandMap["listen_chapter_duration"] = null
        }

        var databaseReference: DatabaseReference = realtimeDatabase.getReference("users")
        databaseReference = databaseReference.child(auth.currentUser?.uid.toString())
        databaseReference = databaseReference.child("books_reading").child(book.uid.toString())

        val task = databaseReference.updateChildren(commandMap)
        task.await()
        return if (task.isSuccessful) Response(true)
        else Response.failure(task.exception ?: Exception("saveChapterProgress task exception"))
    }

    /**
     * Stores a failed store transaction under pending_transactions/<dateStart>. The eight field
     * names match those getFailedPendingStoreTransactions requires. A later save with the same
     * dateStart overwrites these fields in place.
     */
    suspend fun saveFailedPendingStoreTransaction(
        dateStart: Long,
        dateEnd: Long,
        assignCoins: Int,
        userId: String,
        purchaseProductId: String,
        productType: String,
        trialAndPurchaseEventData: String,
        rewardClaimedEventData: String,
    ): Response<Boolean> {
        val commandMap = mapOf(
            "transaction_start_date" to dateStart,
            "transaction_end_date" to dateEnd,
            "assign_coins_amount" to assignCoins,
            "user_id" to userId,
            "purchase_product_id" to purchaseProductId,
            "product_type" to productType,
            "trial_and_purch_event_data" to trialAndPurchaseEventData,
            "reward_claimed_event_data" to rewardClaimedEventData,
        )

        var databaseReference: DatabaseReference = realtimeDatabase.getReference("users")
        databaseReference = databaseReference.child(auth.currentUser?.uid.toString())
            .child("pending_transactions").child(dateStart.toString())
        val task = databaseReference.updateChildren(commandMap)
        task.await()
        return if (task.isSuccessful) Response(true)
        else Response.failure(task.exception ?: Exception("saveFailedStoreTransaction task exception"))
    }

    /**
     * Records listening progress. The cache is filled from the book's own listen fields, or gets a
     * new entry when none exists. The server save through mpProfileManager uses the explicit
     * parameters instead. When mpProfileManager is null it returns a failure after the cache has
     * already changed.
     */
    suspend fun saveListenChapterProgressCache(
        book: MyBook,
        chapterUid: String,
        listenProgress: Long,
        listenChapterDuration: Long,
        bookID: String,
        chapterProgress: Int,
    ): Response<Boolean> {
        cachedProfile?.booksReading?.get(book.uid.toString())?.let {
            it.last_read_chapter = chapterUid
            it.last_listen_chapter = chapterUid
            it.listen_progress = book.listenProgress
            it.listen_chapter_duration = book.lastListenChapterDuration
            it.progress = chapterProgress
        } ?: run {
            cachedProfile?.booksReading?.put(
                book.uid ?: "",
                MPBookProgress(
                    book_uid = book.uid,
                    book_id = book.bookId,
                    last_read_chapter = chapterUid,
                    screen_position = book.lastChapterScrollPosition?.toLong(),
                    timestamp = null,
                    progress = chapterProgress,
                    last_listen_chapter = book.lastListenChapterId,
                    listen_progress = book.listenProgress,
                    listen_chapter_duration = book.lastListenChapterDuration
                )
            )
        }

        // The book id and the feature name travel in the same map as the progress fields.
        return mpProfileManager?.savePartial(
            mapOf(
                "book_id" to bookID,
                "last_listen_chapter" to chapterUid,
                "listen_progress" to listenProgress,
                "listen_chapter_duration" to listenChapterDuration,
                "progress" to chapterProgress,
                "last_read_chapter" to chapterUid,
                "firebase_feature_name" to "save_to_book_readings",
            )
        )?.run {
            if (isSuccess()) {
                Response(true)
            } else {
                Response.failure(Exception("${messageList()?.toString()}"))
            }
        } ?: return Response.failure(Exception("mpProfileManager was not initialized"))
    }

    /**
     * Sets chapters_total_ad_unlocked for a book. The cache entry is replaced only if getProfile,
     * which may fetch, finds one. The server field is written either way.
     */
    suspend fun setChaptersTotalAdUnlockedCount(
        forBook: String,
        value: Int,
    ): Response<Boolean> {
        val fUser = auth.currentUser
        if (fUser == null) return Response.failure(Exception("Firebase user is null"))

        getProfile().getOrNull()?.booksReading?.get(forBook)?.let {
            cachedProfile?.booksReading?.put(
                forBook,
                it.copy(
                    chaptersTotalAdUnlocked = value,
                )
            )
        }

        val commandMap = mutableMapOf<String, Any?>()
        commandMap["chapters_total_ad_unlocked"] = value

        var databaseReference: DatabaseReference = realtimeDatabase.getReference("users")
        databaseReference = databaseReference.child(auth.currentUser?.uid.toString())
        databaseReference = databaseReference.child("books_reading").child(forBook)
        val task = databaseReference.updateChildren(commandMap)
        task.await()
        return if (task.isSuccessful) Response(true)
        else Response.failure(
            task.exception ?: Exception("setChaptersTotalAdUnlockedCount task exception")
        )
    }

    /**
     * Clears the reduced-by-half flag by writing 0, which fetchProfile reads back as false. It
     * returns without any write, in the cache or on the server, when getProfile finds no entry for
     * the book.
     */
    suspend fun setTimerNotReducedByHalf(forBook: String) {
        val progress = getProfile().getOrNull()?.booksReading?.get(forBook) ?: return
        cachedProfile?.booksReading?.put(
            forBook,
            progress.copy(
                timerReducedByHalf = false
            )
        )

        val commandMap = mutableMapOf<String, Any?>()
        commandMap["timer_reduced_by_half"] = 0

        var databaseReference: DatabaseReference = realtimeDatabase.getReference("users")
        databaseReference = databaseReference.child(auth.currentUser?.uid.toString())
        databaseReference = databaseReference.child("books_reading").child(forBook)
        databaseReference.updateChildren(commandMap).await()
    }

    /**
     * Resets watched_ads_count for a book to 0 in the cache, when the entry exists, and on the
     * server. It takes no count and always writes 0.
     */
    suspend fun setWatchedAdsCount(forBook: String): Response<Boolean> {
        val fUser = auth.currentUser
        if (fUser == null) return Response.failure(Exception("Firebase user is null"))

        getProfile().getOrNull()?.booksReading?.get(forBook)?.let {
            cachedProfile?.booksReading?.put(forBook, it.copy(watchedAdsCount = 0))
        }

        val commandMap = mutableMapOf<String, Any?>()
        commandMap["watched_ads_count"] = 0

        var databaseReference: DatabaseReference = realtimeDatabase.getReference("users")
        databaseReference = databaseReference.child(auth.currentUser?.uid.toString())
        databaseReference = databaseReference.child("books_reading").child(forBook)
        val task = databaseReference.updateChildren(commandMap)
        task.await()
        return if (task.isSuccessful) Response(true)
        else Response.failure(task.exception ?: Exception("setWatchedAdsCount task exception"))
    }

    /**
     * Sets ads_watched_to_unlock for a book to value. The cache is patched only if the entry
     * exists, and the server field is written either way.
     */
    suspend fun setWatchedAdsToUnlockChapterCount(
        forBook: String,
        value: Int,
    ): Response<Boolean> {
        val fUser = auth.currentUser
        if (fUser == null) return Response.failure(Exception("Firebase user is null"))

        getProfile().getOrNull()?.booksReading?.get(forBook)?.let {
            cachedProfile?.booksReading?.put(
                forBook,
                it.copy(
                    adsWatchedToUnlock = value
                )
            )
        }

        val commandMap = mutableMapOf<String, Any?>()
        commandMap["ads_watched_to_unlock"] = value

        var databaseReference: DatabaseReference = realtimeDatabase.getReference("users")
        databaseReference = databaseReference.child(auth.currentUser?.uid.toString())
        databaseReference = databaseReference.child("books_reading").child(forBook)
        val task = databaseReference.updateChildren(commandMap)
        task.await()
        return if (task.isSuccessful) Response(true)
        else Response.failure(
            task.exception ?: Exception("setWatchedAdsToUnlockChapterCount task exception")
        )
    }

    suspend fun updatePartiallyWithServerValue(parameter: String, value: Long): Response<Boolean> {
        var databaseReference: DatabaseReference = realtimeDatabase.getReference("users")
        databaseReference = databaseReference.child(auth.currentUser?.uid.toString())
        databaseReference = databaseReference.child(parameter)
        val task = databaseReference.setValue(ServerValue.increment(value))
        task.await()
        return if (task.isSuccessful) Response(true)
        else Response.failure(task.exception ?: Exception("updatePartiallyWithServerValue task exception"))
    }

    /**
     * Pushes email and username through a partial save at login. The server's username is kept
     * unless it is missing, unreadable, blank or "Guest", in which case profile.username is used.
     * Example: a server name of "Guest" saves profile.username instead. The email always comes
     * from profile.
     */
    suspend fun updateProfileOnLoginIfRequired(
        profile: MPUserProfile,
    ): Response<Boolean> {
        val fbUser = auth.currentUser
        if (fbUser?.uid == null) return Response.failure(throwUserNotFoundException())

        val task = realtimeDatabase
            .getReference("users")
            .child(fbUser.uid)
            .get()
            .await()

        val username = runCatching {
            task.child("username").getValue(String::class.java)
        }.getOrElse {
            it.printStackTrace()
            null
        }?.takeIf {
            it != "Guest" && it.isNotBlank()
        } ?: profile.username

        mpProfileManager?.savePartial(
            mutableMapOf(
                "email" to profile.email,
                "username" to username,
            )
        )?.run {
            return if (isSuccess()) {
                Response(true)
            } else {
                Response.failure(Exception("${messageList()?.toString()}"))
            }
        } ?: return Response.failure(Exception("mpProfileManager was not initialized"))
    }

    /**
     * throwUserNotFoundException returns a new IllegalStateException without throwing it. Callers
     * hand it to Response.failure.
     */
    companion object {
        @JvmStatic
        fun throwUserNotFoundException() =
            IllegalStateException("Firebase user does not exist")
    }
}
