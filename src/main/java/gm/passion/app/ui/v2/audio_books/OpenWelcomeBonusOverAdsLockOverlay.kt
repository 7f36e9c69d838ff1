/*
 * After a 550 ms pause, asks the fragment's view model to navigate to the welcome bonus screen.
 */
package gm.passion.app.ui.v2.audio_books

import kotlinx.coroutines.delay

suspend fun openWelcomeBonusOverAdsLockOverlay(fragment: ListenAudioBookFragment) {
                            // small grace delay
                            delay(550)

                            fragment.viewModel.navigateToWelcomeBonus()
                        }
