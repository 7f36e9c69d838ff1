/*
 * Lists the three MyBooksScreen values: current, read later and finished.
 */
package gm.passion.app.models

enum class MyBooksScreen {
    CURRENT,
    READ_LATER,
    FINISHED
}
