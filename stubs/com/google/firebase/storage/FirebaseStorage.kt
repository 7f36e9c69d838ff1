// Stand-in for Firebase Storage (com.google.firebase:firebase-storage, not served here): the app's
// storage bucket, reached through its root reference. Only the members the app calls.
package com.google.firebase.storage

class FirebaseStorage private constructor() {

    /** The root of the bucket. */
    val reference = StorageReference("")

    companion object {
        private val bucket by lazy { FirebaseStorage() }

        @JvmStatic
        fun getInstance() = bucket
    }
}
