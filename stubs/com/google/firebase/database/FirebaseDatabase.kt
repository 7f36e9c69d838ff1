// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database, not served here):
// one JSON-like tree held in memory for the life of the process. Reads see every earlier write at
// once; numbers are kept as Long or Double, as the real database hands them back. Only the members
// the app calls.
package com.google.firebase.database

class FirebaseDatabase private constructor() {

    /** The root node: nested MutableMap<String, Any?> for objects, leaves for values. */
    internal val root = mutableMapOf<String, Any?>()

    fun getReference(path: String): DatabaseReference = DatabaseReference(this, splitPath(path))

    /** The tree lives in memory only, so there is no disk cache to switch on. */
    fun setPersistenceEnabled(enabled: Boolean) {}

    /** The value at the path, or null when any part of it is missing. */
    @Synchronized
    internal fun read(path: List<String>): Any? {
        var node: Any? = root
        for (key in path) {
            node = (node as? Map<*, *>)?.get(key) ?: return null
        }
        return node
    }

    /** Replaces the value at the path; a null value removes it, and empty parents go with it. */
    @Synchronized
    internal fun write(path: List<String>, value: Any?) {
        if (path.isEmpty()) {
            root.clear()
            (normalize(value, null) as? Map<*, *>)?.forEach { (k, v) -> root[k.toString()] = v }
            return
        }
        val parents = ArrayList<MutableMap<String, Any?>>()
        var node = root
        for (key in path.dropLast(1)) {
            parents.add(node)
            @Suppress("UNCHECKED_CAST")
            node = (node[key] as? MutableMap<String, Any?>) ?: mutableMapOf<String, Any?>().also { node[key] = it }
        }
        val normalized = normalize(value, node[path.last()])
        if (normalized == null) node.remove(path.last()) else node[path.last()] = normalized
        // A node left without children no longer exists.
        for (i in parents.indices.reversed()) {
            val child = parents[i][path[i]] as? Map<*, *> ?: break
            if (child.isEmpty()) parents[i].remove(path[i]) else break
        }
    }

    companion object {
        private val sharedInstance by lazy { FirebaseDatabase() }

        @JvmStatic
        fun getInstance(): FirebaseDatabase = sharedInstance

        internal fun splitPath(path: String): List<String> = path.split('/').filter { it.isNotEmpty() }

        /**
         * Copies a written value into the tree's own form: maps become nested maps without null
         * children, whole numbers Long, other numbers Double, and an increment adds to the number
         * already stored (or to 0).
         */
        internal fun normalize(value: Any?, current: Any?): Any? = when (value) {
            null -> null
            is ServerValue.Increment -> ((current as? Number)?.toLong() ?: 0L) + value.delta
            is Map<*, *> -> value.entries
                .mapNotNull { (k, v) -> normalize(v, (current as? Map<*, *>)?.get(k.toString()))?.let { k.toString() to it } }
                .toMap(mutableMapOf())
                .takeIf { it.isNotEmpty() }
            is List<*> -> normalize(value.withIndex().associate { (i, v) -> i.toString() to v }, current)
            is Int, is Long, is Short, is Byte -> (value as Number).toLong()
            is Float -> value.toDouble()
            is Double -> if (value % 1.0 == 0.0 && value >= Long.MIN_VALUE && value <= Long.MAX_VALUE) value.toLong() else value
            is Boolean, is String -> value
            else -> throw DatabaseException("Failed to write value of type ${value.javaClass.name}")
        }

        /** A deep copy, so a snapshot does not change with later writes. */
        internal fun copy(value: Any?): Any? =
            if (value is Map<*, *>) value.entries.associateTo(mutableMapOf<String, Any?>()) { (k, v) -> k.toString() to copy(v) } else value
    }
}
