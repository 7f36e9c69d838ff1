package gm.passion.app.ui

/** Size class of one window axis. */
sealed class WindowType {
    object Compact : WindowType()
    object Medium : WindowType()
    object Expanded : WindowType()
}
