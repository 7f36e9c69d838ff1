// Stand-in for Firebase Remote Config's value of one key (see FirebaseRemoteConfig.kt): a key
// without a value reads as "" and 0, as in the real SDK.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigValue internal constructor(private val value: String?) {

    fun asString(): String = value ?: ""

    /** The value as a whole number; a missing value reads as 0. */
    fun asLong(): Long {
        if (value == null) return 0L
        return value.trim().toLongOrNull()
            ?: throw IllegalArgumentException("[Value: $value] cannot be converted to a long.")
    }
}
