/*
 * Age brackets for users, each paired with its range as display text.
 */
package gm.passion.app.models

enum class UserAge(val text: String) {
    EIGHTEEN("18-29 years"),
    THIRTY("30-39 years"),
    FORTY("40-49 years"),
    FIFTY("50+ years")
}
