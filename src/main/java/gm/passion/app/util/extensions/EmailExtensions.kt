package gm.passion.app.util.extensions

import android.util.Patterns

/** Whether the text is an email address. */
fun isValidEmail(text: CharSequence): Boolean = Patterns.EMAIL_ADDRESS.matcher(text).matches()
