/*
 * Finds a subscription creative image in Firebase Storage from the ad set codes saved in shared
 * preferences and reports whether it can be reached. containsAdSetCreative parses the stored ad
 * sets into a code, builds the reference creatives/<code>.png and checks it by asking for its
 * download URL, remembering the first success in referenceValidated. handleAdSets runs only for
 * users whose stored campaign contains the monetization marker, and then preloads the referenced
 * image through Glide on the IO dispatcher.
 */
package gm.passion.app.domain.usecases.billing

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.google.firebase.storage.FirebaseStorage
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.models.SubscriptionCreativeData
import gm.passion.app.models.SubscriptionCreativeState
import gm.passion.app.util.GlideRequests
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

class SubscriptionCreativeUseCase(
    private val ioDispatcher: CoroutineDispatcher,
    val config: ConfigSharedPref
) {

    /**
     * Once any download URL lookup succeeds, later calls report ACCESSIBLE without checking again,
     * whatever code the reference points to.
     */
    private var referenceValidated = false

    suspend fun containsAdSetCreative(): SubscriptionCreativeData {

        val adSets = config.sharedPref.getString(KEY_USER_AD_SET, null) ?: ""
        // The creative code is the part after the first underscore of the last matching ad set
        val hCode = adSets.split(" ").let { splitted ->
            var result: String? = null
            if (splitted.isNotEmpty()) {
                splitted.forEach {
                    if (it.contains(UNPLASH_KEY_PREFIX)) {
                        // For the ad sets "a phkey_42 phkey_77", both tokens match and the later
                        // one wins, giving 77. A token of just "phkey_" splits into ["phkey", ""]
                        // and yields an empty code.
                        val split = it.split("_")
                        if (split.size > 1) {
                            result = split[1]
                        }
                    }
                }
            }
            result
        }
        // With no matching token, EMPTY is returned without passing a reference, and Firebase
        // Storage is never touched.
        return if (hCode == null) SubscriptionCreativeData(
            state = SubscriptionCreativeState.EMPTY
        ) else {
            val storage = FirebaseStorage.getInstance()
            val reference = storage.reference.child(UNPLASH_CHILD).child("$hCode$UNPLASH_IMAGE")

            when {
                referenceValidated -> SubscriptionCreativeData(
                    data = reference,
                    state = SubscriptionCreativeState.ACCESSIBLE
                )
                else -> {
                    try {
                        reference.downloadUrl.await()?.let {
                            referenceValidated = true
                            SubscriptionCreativeData(
                                data = reference,
                                state = SubscriptionCreativeState.ACCESSIBLE
                            )
                        } ?: SubscriptionCreativeData(
                            data = reference,
                            state = SubscriptionCreativeState.DENIED
                        )
                    } catch (e: Exception) {
                        SubscriptionCreativeData(
                            data = reference,
                            state = SubscriptionCreativeState.DENIED
                        )
                    }
                }
            }
        }
    }

    suspend fun handleAdSets(context: Context) {
        withContext(ioDispatcher) {

            val gtmCamp = (config.sharedPref.getString("key_user_campaign", null) ?: "").contains(
                MONETIZATION_GTM_CAMPAIGN_NAME, ignoreCase = true
            )
            // The campaign check ignores case, so "Summer_MONETIZATION" passes, while an absent
            // campaign is read as empty and returns early.
            if (!gtmCamp) return@withContext

            val data = containsAdSetCreative()
            // Preloading also runs for DENIED results, because they carry the reference too.
            data.data?.apply {
                // Warm up the image cache so the creative shows instantly later
                val glide = (Glide.with(context) as GlideRequests)
                    .load(this)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(CenterCrop())
                    .transform(MultiTransformation(CenterCrop()))
                glide.preload()
            }
        }
    }

    companion object {
        private const val KEY_USER_AD_SET = "key_user_ad_set"
        private const val UNPLASH_KEY_PREFIX = "phkey_"
        private const val UNPLASH_CHILD = "creatives"
        private const val UNPLASH_IMAGE = ".png"
        private const val MONETIZATION_GTM_CAMPAIGN_NAME = "_monetization"
    }
}
