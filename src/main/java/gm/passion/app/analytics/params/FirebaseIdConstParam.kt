/*
 * Provides one constant analytics key and value, with the source picked by the constructor. The
 * source is the signed-in Firebase user id, a paid or unpaid status from IsUserNonPayingUseCase,
 * or a fixed key and value given by the caller. Each constructor sets classId and stores its
 * source in the untyped firebase field, which getConstParamValue casts back by classId. Fixed
 * pairs go in the "places_graph" group and the other two kinds in "default".
 */
package gm.passion.app.analytics.params

import com.google.firebase.auth.FirebaseAuth

import gm.passion.app.coredomain.IsUserNonPayingUseCase
import gm.passion.app.shared.core.analytics.ConstParamMiddleware

class FirebaseIdConstParam : ConstParamMiddleware {
    private val classId: Int
    /**
     * Holds a FirebaseAuth, an IsUserNonPayingUseCase or a String, depending on classId; the casts
     * below rely on that pairing.
     */
    private var firebase: Any? = null
    private var constParamKey: String? = null

    constructor(firebase: FirebaseAuth) {
        classId = 0
        this.firebase = firebase
        this.constParamKey = "fb_id"
    }

    constructor(isUserNonPayingUseCase: IsUserNonPayingUseCase) {
        classId = 1
        this.firebase = isUserNonPayingUseCase
        this.constParamKey = "paid_status"
    }

    constructor(constParamKey: String, constParamValue: String){
        classId = 2
        this.constParamKey = constParamKey
        this.firebase = constParamValue
    }

    override fun getConstParamKey(): String {
        return when (classId) {
            0 -> "fb_id"
            1 -> "paid_status"
            else -> {
                constParamKey.toString()
            }
        }
    }

    override fun getConstParamValue(logger: String): String {
        return when (classId) {
            // When no user is signed in, the value is "default".
            0 -> (firebase as FirebaseAuth).currentUser?.uid
                ?: "default"
            // The use case runs on each call, so the status reflects the moment the parameter is
            // read.
            1 -> if ((firebase as IsUserNonPayingUseCase).invoke()) "unpaid" else "paid"
            else -> firebase as String
        }
    }

    override fun getGroupName(): String {
        return when (classId) {
            0 -> "default"
            1 -> "default"
            else -> "places_graph"
        }
    }
}
