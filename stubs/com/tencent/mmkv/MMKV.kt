// Stand-in for MMKV (com.tencent:mmkv, served, but its native library is built for Android's
// bionic libc and does not load on the JVM): a key-value store kept in memory, one per id. Only
// the members the app calls.
package com.tencent.mmkv

class MMKV private constructor(val mmapID: String) {
    private class Entry(val value: String, val expiresAt: Long)

    private val entries = HashMap<String, Entry>()

    // Seconds a newly written key lives; 0 keeps it until removed.
    private var expireDurationInSecond = 0

    @Synchronized
    fun enableAutoKeyExpire(expireDurationInSecond: Int): Boolean {
        this.expireDurationInSecond = expireDurationInSecond
        return true
    }

    @Synchronized
    fun putString(key: String, value: String?): Boolean {
        if (value == null) {
            entries.remove(key)
        } else {
            val expiresAt = if (expireDurationInSecond > 0) {
                System.currentTimeMillis() + expireDurationInSecond * 1000L
            } else {
                Long.MAX_VALUE
            }
            entries[key] = Entry(value, expiresAt)
        }
        return true
    }

    @Synchronized
    fun getString(key: String, defaultValue: String?): String? {
        val entry = entries[key] ?: return defaultValue
        if (entry.expiresAt <= System.currentTimeMillis()) {
            entries.remove(key)
            return defaultValue
        }
        return entry.value
    }

    @Synchronized
    fun removeValueForKey(key: String) {
        entries.remove(key)
    }

    @Synchronized
    fun clearAll() {
        entries.clear()
    }

    /** Bytes the stored keys and values take, in UTF-8. */
    @Synchronized
    fun totalSize(): Long = entries.entries.sumOf {
        (it.key.toByteArray().size + it.value.value.toByteArray().size).toLong()
    }

    companion object {
        private val instances = HashMap<String, MMKV>()

        /** The store with this id; every call with the same id returns the same store. */
        @JvmStatic
        @Synchronized
        fun mmkvWithID(mmapID: String = "mmkv.default"): MMKV =
            instances.getOrPut(mmapID) { MMKV(mmapID) }
    }
}
