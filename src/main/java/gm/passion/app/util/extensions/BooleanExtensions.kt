package gm.passion.app.util.extensions

/** A flag as a user-property value: "1" or "0". */
fun Boolean.toStringOneOrZero(): String = if (this) "1" else "0"
