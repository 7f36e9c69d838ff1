/*
 * Keeps an ordered list of the screens visited since the last top-level screen, with no duplicate
 * names. Opening a top-level screen clears the list before adding that screen, and closing a
 * screen removes every entry with its name.
 */
package gm.passion.app.analytics.managers

import gm.passion.app.util.extensions.tagD

class NavListLoggerManager {
    val placeList = arrayListOf<NavPlace>()

    fun addScreen(name: String) {
        // Top-level screens start a new navigation path
        when (name) {
            "User Profile", "Discover", "Library", "Rewards" -> {
                placeList.clear()
            }
        }
        // A screen already in the list keeps its position, so revisiting it does not move it to
        // the end.
        if (placeList.find { it.name == name } == null) {
            placeList.add(NavPlace(name = name))
        }
        placeList.forEach {

        }
    }

    fun removeScreen(name: String){
        tagD("places", "Removed:$name")
        placeList.removeAll { it.name == name }
    }
}
