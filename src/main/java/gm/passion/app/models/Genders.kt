/*
 * Lists three gender options, each paired with capitalised display text.
 */
package gm.passion.app.models

enum class Genders(val text: String) {
    MALE("Male"),
    FEMALE("Female"),
    OTHER("Other")
}
