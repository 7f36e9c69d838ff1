/*
 * Waits half a second, then records through the player view model that the timer lock overlay
 * opened.
 */
package gm.passion.app.ui.v2.audio_books

import kotlinx.coroutines.delay

suspend fun logTimerLockOverlayOpened(fragment: ListenAudioBookFragment) {
                                // grace interval
                                delay(500)
                                fragment.playerViewModel.logChapterOpenLockOverlay("unlockChapterTimer")
                            }
