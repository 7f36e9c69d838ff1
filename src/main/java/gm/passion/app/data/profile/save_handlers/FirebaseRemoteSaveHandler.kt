/*
 * Writes a partial profile update into the signed-in user's Realtime Database record, choosing the
 * child node from the request's firebase_feature_name. Helper tech-field keys are dropped from the
 * map, and the remaining entries are merged into that node with updateChildren. The awaited task's
 * outcome becomes an MPSavePartialResponse.
 */
package gm.passion.app.data.profile.save_handlers

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase

import gm.passion.app.util.extensions.tagD

import gm.passion.app.shared.profile.data.source.models.MPProfileManagerHelperTechFields
import gm.passion.app.shared.profile.data.source.models.MPSavePartialResponse
import gm.passion.app.shared.profile.data.source.save_handlers.MPSaveHandler

import kotlinx.coroutines.tasks.await

class FirebaseRemoteSaveHandler(
    private val realtimeDatabase: FirebaseDatabase,
    private val auth: FirebaseAuth
) : MPSaveHandler {

    override suspend fun savePartial(data: Map<String, Any?>): MPSavePartialResponse {
        tagD("sharedProfile","saving to firebase profile:$data")
        val apiFeatureName = data["firebase_feature_name"]?.toString() ?: ""
        // An unknown name gives an empty path, so the update lands on users/<uid> itself. For
        // example, save_to_book_readings with book_id 7 targets users/<uid>/books_reading/7.
        val featurePath = when (apiFeatureName) {
            "save_to_bought_chapters"   -> "/chapters_bought"
            "save_to_book_readings"     -> "/books_reading/${data["book_id"]}"
            "save_claim_daily_reward"   -> "/daily_rewards_flags"
            "save_social_reward_claimed"-> "/socials_claimed/${data["firebase_feature_dynamic_part_path"]}"
            "increment_coins_current"   -> "/coins_current"
            else                        -> ""
        }

        // Helper tech fields are not written to the profile
        val cleanedData = data.filterNot { (key, _) ->
            MPProfileManagerHelperTechFields.entries.any { key == it.field }
        }
        // The user check comes after the path is built, and returning here means no write is
        // attempted without a signed-in user.
        val uid = auth.currentUser?.uid
            ?: return MPSavePartialResponse(isSuccess = false, error = "no signed-in user")
        // updateChildren merges, so only the given keys under the node are replaced and their
        // sibling keys stay as they were.
        val databaseRefTask = realtimeDatabase
            .getReference("users/$uid$featurePath")
            .updateChildren(cleanedData)
        databaseRefTask.await()
        return if(databaseRefTask.isSuccessful)
            MPSavePartialResponse(
                isSuccess = true,
                error = ""
            )
        else
            MPSavePartialResponse(
                isSuccess = false,
                error = databaseRefTask.exception?.message ?: "updateProfilePartially task exception"
            )
    }

    override fun getHandlerType(): String = "firebase_save_handler"
}
