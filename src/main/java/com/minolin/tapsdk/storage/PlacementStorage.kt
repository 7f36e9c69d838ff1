package com.minolin.tapsdk.storage

import com.minolin.tapsdk.models.TRError
import com.minolin.tapsdk.models.TRPlacement
import com.minolin.tapsdk.utils.TapErrorCodes
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json

/**
 * The placements the page has reported, by tag. The bridge writes from a WebView thread while the
 * publisher reads on its own.
 */
internal object PlacementStorage {
    private val placements = ConcurrentHashMap<String, TRPlacement>()
    private val json = Json { ignoreUnknownKeys = true; isLenient = true }

    internal fun decode(placementString: String): TRPlacement =
        json.decodeFromString(TRPlacement.serializer(), placementString)

    /** A placement without a tag can't be looked up, so it is not kept. */
    internal fun add(placement: TRPlacement) {
        placement.tag?.let { placements[it] = placement }
    }

    internal fun remove(placement: TRPlacement) {
        placement.tag?.let { placements.remove(it) }
    }

    internal fun getPlacementByTagOrNull(tag: String): TRPlacement? = placements[tag]

    /** A tag the page has not reported comes back as a placement carrying PLACEMENT_UNAVAILABLE. */
    internal fun getPlacementByTag(tag: String): TRPlacement =
        placements[tag] ?: TRPlacement(
            tag = tag,
            error = TRError(
                TapErrorCodes.PLACEMENT_UNAVAILABLE.code,
                TapErrorCodes.PLACEMENT_UNAVAILABLE.errorMessage()
            )
        )
}
