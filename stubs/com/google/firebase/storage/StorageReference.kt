// Stand-in for Firebase Storage (com.google.firebase:firebase-storage, not served here): a reference
// to a path in the app's storage bucket. Only the members the app calls.
package com.google.firebase.storage

class StorageReference internal constructor(val path: String)
