// Stand-in for Firebase Realtime Database's server-side values (see FirebaseDatabase.kt).
package com.google.firebase.database

object ServerValue {
    /** Adds delta to the number stored at the written path (0 when there is none). */
    @JvmStatic
    fun increment(delta: Long): Any = Increment(delta)

    internal class Increment(val delta: Long)
}
