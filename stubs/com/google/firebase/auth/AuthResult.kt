// Stand-in for Firebase Authentication's sign-in result (see FirebaseAuth.kt).
package com.google.firebase.auth

class AuthResult internal constructor(val user: FirebaseUser?)
