package gm.passion.app.ui.main

/** Fragment-result keys MainWrapperActivity sends when a tab of the bottom bar is tapped. */
object FragmentRequestKeys {
    const val HOME_ID_KEY = "key_home_tab_selected"
    const val LIBRARY_ID_KEY = "key_library_tab_selected"
}
