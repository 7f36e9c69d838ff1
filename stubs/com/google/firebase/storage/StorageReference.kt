// Stand-in for Firebase Storage (com.google.firebase:firebase-storage, not served here): a reference
// to a path in the app's storage bucket. Only the members the app calls.
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.FileNotFoundException

class StorageReference internal constructor(val path: String) {

    /** The reference one level down, at path/name. */
    fun child(name: String) = StorageReference(if (path.isEmpty()) name else "$path/$name")

    /** The bucket here holds no objects (nothing uploads to it), so every lookup fails as a missing object. */
    val downloadUrl: Task<Uri>
        get() = Tasks.forException(FileNotFoundException("Object does not exist at location: $path"))
}
