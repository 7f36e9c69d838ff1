/*
 * Reads one subtree of the signed-in user's Realtime Database record and returns it as a map
 * inside an MPFetchPartialResponse. The subtree path comes from the request's
 * firebase_feature_path entry. Without a signed-in user, it returns a failure without touching the
 * database.
 */
package gm.passion.app.data.profile.fetch_handlers

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase

import gm.passion.app.shared.profile.data.source.fetch_handlers.MPFetchHandler
import gm.passion.app.shared.profile.data.source.models.MPFetchPartialResponse

import kotlinx.coroutines.tasks.await

class FirebaseRemoteFetchHandler(
    private val realtimeDatabase: FirebaseDatabase,
    private val auth: FirebaseAuth
) : MPFetchHandler {

    override suspend fun fetchPartial(data: Map<String, Any>): MPFetchPartialResponse {
        if (auth.currentUser == null) {
            return MPFetchPartialResponse(
                error = "Firebase user does not exist",
                map = mapOf(),
                isSuccess = false
            )
        }
        // A missing entry gives an empty string, so the reference ends at users/<uid>/ and the
        // whole user node is read.
        val firePath = data["firebase_feature_path"]?.toString() ?: ""
        val task = realtimeDatabase
            .getReference("users/${auth.currentUser?.uid}/$firePath")
            .get()

        val documentSnapshot = task.await()
        // A snapshot whose value is not a map, such as null, a scalar or a list, yields an empty
        // map.
        val responseData = documentSnapshot.value as? Map<String, Any> ?: mapOf()
        return if (task.isSuccessful)
            MPFetchPartialResponse(
                map = responseData,
                isSuccess = true,
                error = ""
            )
        else
            MPFetchPartialResponse(
                map = mapOf(),
                isSuccess = false,
                error = task.exception?.message ?: "Error while fetch user data from firebase"
            )
    }
}
