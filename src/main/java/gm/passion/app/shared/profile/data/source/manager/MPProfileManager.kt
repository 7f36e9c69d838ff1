/*
 * Reads the user's profile data from the Firebase data source and writes profile changes to both
 * the Firebase and the backend data sources. Each read calls fetchPartial with a
 * "firebase_feature_path" and turns the untyped map it gets back into typed models. A failed read
 * becomes Response.failure carrying the source's error. Every write goes through savePartial,
 * which hands one property map to both sources' save handlers and merges their responses.
 * registerFetchHandler and registerSaveHandler add handlers to lists that the data sources own.
 */
package gm.passion.app.shared.profile.data.source.manager

import gm.passion.app.shared.base.Response
import gm.passion.app.shared.graphql.data.source.MPRemoteGraphqlDataSource
import gm.passion.app.shared.profile.data.source.MPBackendProfileDataSource
import gm.passion.app.shared.profile.data.source.MPFirebaseProfileDataSource
import gm.passion.app.shared.profile.data.source.fetch_handlers.MPFetchHandler
import gm.passion.app.shared.profile.data.source.models.MPBookAudioProgress
import gm.passion.app.shared.profile.data.source.models.MPBookProgress
import gm.passion.app.shared.profile.data.source.models.MPSavePartialResponses
import gm.passion.app.shared.profile.data.source.models.MPSocialReward
import gm.passion.app.shared.profile.data.source.save_handlers.MPSaveHandler
import gm.passion.app.util.extensions.e

class MPProfileManager(
    mpRemoteGraphqlDataSource: MPRemoteGraphqlDataSource,
    private val backendRemoteDataSource: MPBackendProfileDataSource,
    private val firebaseProfileDataSource: MPFirebaseProfileDataSource
) {

    /**
     * Each child of "books_reading" is keyed by book id, and that key becomes both the map key and
     * the book id of its MPBookProgress.
     */
    suspend fun fetchBooksProgress(): Response<Map<String, MPBookProgress>> {
        val response = firebaseProfileDataSource.fetchPartial(
            mapOf(
                "firebase_feature_path" to "books_reading"
            )
        )
        if (response.isSuccess) {
            // If the payload is not a map, the result is an empty map rather than a failure.
            val returnMap = (response.map as? MutableMap<String, Any>) ?: mapOf()
            // If any single entry is not a map, the cast throws and the whole result becomes an
            // empty success, not a partial one.
            val newMap: Map<String, MPBookProgress> = try {
                returnMap.mapValues {
                    val value: Map<String, Any?> = it.value as Map<String, Any?>
                    // Numeric fields arrive as Long and are narrowed with toInt.
                    // timerReducedByHalf is true only for a stored 1L, so a missing value or 0L
                    // gives false.
                    MPBookProgress(
                        it.key,
                        null,
                        last_read_chapter = value["last_read_chapter"] as? String,
                        timestamp = value["timestamp"] as? Long,
                        progress = (value["progress"] as? Long)?.toInt(),
                        screen_position = value["screen_position"] as? Long,
                        watchedAdsCount = (value["watched_ads_count"] as? Long)?.toInt(),
                        timerReducedByHalf = (value["timer_reduced_by_half"] as? Long) == 1L,
                        adsWatchedToUnlock = (value["ads_watched_to_unlock"] as? Long)?.toInt(),
                        chaptersTotalAdUnlocked = (value["chapters_total_ad_unlocked"] as? Long)?.toInt()
                    )
                }
            } catch (ex: Exception) {
                e(ex)
                mutableMapOf()
            }
            return Response(newMap)
        } else {
            return Response.failure(Exception(response.error))
        }
    }

    /**
     * The result is keyed by each entry's "name" field, not by its Firebase key. Entries with no
     * name are dropped, and if two entries share a name, the later one wins.
     */
    suspend fun fetchSocialRewards(): Response<Map<String, MPSocialReward>> {
        val result = firebaseProfileDataSource.fetchPartial(
            mapOf(
                "firebase_feature_path" to "socials_claimed"
            )
        )
        if (result.isSuccess) {
            val returnMap = (result.map as? MutableMap<String, Any>) ?: mapOf()
            val socialRewardsMap = mutableMapOf<String, MPSocialReward>()
            return try {
                returnMap.forEach {
                    val value: Map<String, Any?> = it.value as Map<String, Any?>
                    val socialReward = MPSocialReward()
                    socialReward.claimed = value["claimed"] as? Boolean
                    socialReward.date = value["date"] as? String
                    socialReward.name = value["name"] as? String
                    socialReward.tapFollow = value["tapFollow"] as? Boolean
                    if (socialReward.name != null) {
                        socialRewardsMap[socialReward.name!!] = socialReward
                    }
                }
                Response(socialRewardsMap)
            } catch (ex: Exception) {
                e(ex)
                Response(mutableMapOf<String, MPSocialReward>())
            }
        } else {
            return Response.failure(Exception(result.error))
        }
    }

    /**
     * Reads the same per-book node that fetchBooksProgress maps, but picks out the audio fields.
     */
    suspend fun getAudioBookProgress(bookId: String): Response<MPBookAudioProgress> {
        val response = firebaseProfileDataSource.fetchPartial(
            mapOf(
                "firebase_feature_path" to "books_reading/$bookId"
            )
        )
        if (response.isSuccess) {
            val map = response.map
            // An empty node, such as a book that has never been listened to, is reported as a
            // failure rather than as an empty progress.
            if (map.isEmpty()) {
                return Response.failure(Exception("MPBookAudioProgress not exist"))
            }
            return Response(
                MPBookAudioProgress(
                    bookUid = map["book_id"] as? String,
                    lastListenChapter = map["last_listen_chapter"] as? String,
                    listenProgress = map["listen_progress"] as? Long,
                    listenChapterDuration = map["listen_chapter_duration"] as? Long
                )
            )
        } else {
            return Response.failure(Exception(response.error))
        }
    }

    /**
     * Firebase is written first, then the backend. Both writes run even if the first one fails,
     * because the outcomes are only collected in the returned responses.
     */
    suspend fun savePartial(properties: Map<String, Any?>): MPSavePartialResponses {
        val firebaseResponses =
            firebaseProfileDataSource.savePartialToAllHandlers(properties)
        val graphqlResponses =
            backendRemoteDataSource.savePartialToAllHandlers(properties)
        // The backend responses come before the Firebase responses in the list, the reverse of the
        // order the writes ran in.
        val responses =
            graphqlResponses.responseList
                .plus(firebaseResponses.responseList)
        return MPSavePartialResponses(responses)
    }


    fun registerFetchHandler(fetchHandler: MPFetchHandler) {
        firebaseProfileDataSource.indicator.add(fetchHandler)
    }

    /**
     * A handler whose type matches neither string is silently ignored.
     */
    fun registerSaveHandler(saveHandler: MPSaveHandler) {
        // Each data source keeps its registered save handlers in its `paint` list
        when (saveHandler.getHandlerType()) {
            "firebase_save_handler" -> (firebaseProfileDataSource.paint as MutableList<MPSaveHandler>).add(saveHandler)
            "graphql_save_handler" -> (backendRemoteDataSource.paint as MutableList<MPSaveHandler>).add(saveHandler)
        }
    }

    /**
     * The "firebase_" keys travel inside the same property map, so the backend handlers receive
     * them as well.
     */
    suspend fun saveSocialRewardDate(socialName: String, newDate: String): MPSavePartialResponses {
        return savePartial(
            mapOf(
                "date" to newDate,
                "firebase_feature_name" to "save_social_reward_claimed",
                "firebase_feature_dynamic_part_path" to socialName
            )
        )
    }

    /**
     * The flag is stored as the number 1, the same convention fetchBooksProgress uses when it
     * reads timer_reduced_by_half.
     */
    suspend fun claimWelcomeOffer(): MPSavePartialResponses {
        return savePartial(
            mapOf(
                "welcome_offer_claimed" to 1
            )
        )
    }

}
