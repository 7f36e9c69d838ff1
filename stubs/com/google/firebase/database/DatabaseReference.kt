// Stand-in for Firebase Realtime Database's reference to a path (see FirebaseDatabase.kt).
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DatabaseReference internal constructor(
    private val database: FirebaseDatabase,
    private val path: List<String>,
) {
    /** The last part of the path, or null at the root. */
    val key: String? get() = path.lastOrNull()

    fun child(pathString: String): DatabaseReference =
        DatabaseReference(database, path + FirebaseDatabase.splitPath(pathString))

    /** The copy is made under the tree's lock, so a write meanwhile can't change the node it copies. */
    fun get(): Task<DataSnapshot> =
        Tasks.forResult(DataSnapshot(key, synchronized(database) { FirebaseDatabase.copy(database.read(path)) }))

    fun setValue(value: Any?): Task<Void> = write { database.write(path, value) }

    /** Each key may itself be a path below this one; the other children stay as they are. */
    fun updateChildren(update: Map<String, Any?>): Task<Void> = write {
        synchronized(database) {
            update.forEach { (childPath, value) -> database.write(path + FirebaseDatabase.splitPath(childPath), value) }
        }
    }

    private fun write(block: () -> Unit): Task<Void> = try {
        block()
        Tasks.forResult(null)
    } catch (e: DatabaseException) {
        Tasks.forException(e)
    }

    override fun toString(): String = "/" + path.joinToString("/")
}
