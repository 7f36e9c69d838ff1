/*
 * Wraps a list of MyBooksScreen values, which is empty by default.
 */
package gm.passion.app.models

data class MyBooksContentState(val list: List<MyBooksScreen> = arrayListOf())
