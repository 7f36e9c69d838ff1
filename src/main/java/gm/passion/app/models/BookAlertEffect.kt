/*
 * Closed set of adult-content alerts, one for reading and one for listening.
 */
package gm.passion.app.models

sealed class BookAlertEffect {
    data object AdultContentRead: BookAlertEffect()
    data object AdultContentListenable: BookAlertEffect()
}
