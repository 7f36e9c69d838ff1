/*
 * The two states the app can be in: foreground or background.
 */
package gm.passion.app.models

enum class AppLifecycleState {
    FOREGROUND, BACKGROUND
}
