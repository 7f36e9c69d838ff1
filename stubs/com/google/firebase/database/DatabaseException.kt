// Stand-in for Firebase Realtime Database's error (see FirebaseDatabase.kt).
package com.google.firebase.database

class DatabaseException(message: String) : RuntimeException(message)
