// Stand-in for Firebase Realtime Database's read result (see FirebaseDatabase.kt).
package com.google.firebase.database

class DataSnapshot internal constructor(
    val key: String?,
    /** A Map<String, Any?> for a node with children, else a Long, Double, Boolean or String. */
    val value: Any?,
) {
    val children: Iterable<DataSnapshot>
        get() = (value as? Map<*, *>)?.map { (k, v) -> DataSnapshot(k.toString(), v) } ?: emptyList()

    val childrenCount: Long get() = (value as? Map<*, *>)?.size?.toLong() ?: 0L

    fun exists(): Boolean = value != null

    fun child(path: String): DataSnapshot {
        var node: Any? = value
        val keys = FirebaseDatabase.splitPath(path)
        for (k in keys) node = (node as? Map<*, *>)?.get(k)
        return DataSnapshot(keys.lastOrNull() ?: key, node)
    }

    /** Converts the value to the requested type; a value of another kind fails as it would on the device. */
    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(valueType: Class<T>): T? {
        val v = value ?: return null
        val converted: Any = when (valueType) {
            java.lang.Integer::class.java, Integer.TYPE -> (v as? Number)?.toInt()
            java.lang.Long::class.java, java.lang.Long.TYPE -> (v as? Number)?.toLong()
            java.lang.Double::class.java, java.lang.Double.TYPE -> (v as? Number)?.toDouble()
            java.lang.Float::class.java, java.lang.Float.TYPE -> (v as? Number)?.toFloat()
            java.lang.Boolean::class.java, java.lang.Boolean.TYPE -> v as? Boolean
            java.lang.String::class.java -> v as? String
            else -> v.takeIf { valueType.isInstance(it) }
        } ?: throw DatabaseException("Failed to convert value of type ${v.javaClass.name} to ${valueType.name}")
        return converted as T
    }
}
