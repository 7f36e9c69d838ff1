package gm.passion.app.ui.v2.audio_books

import gm.passion.app.util.extensions.toast


import gm.passion.app.R

import io.sentry.DateUtils

class ListenAudioBookOfferClosed(
    private val fragment: gm.passion.app.ui.v2.audio_books.ListenAudioBookFragment,
) {
    
    /**
     * The toast is shown only while the fragment has a context. The chapter is unlocked after the
     * offer close is logged.
     */
    suspend operator fun invoke() {
        fragment.context?.let {
            it.toast(R.string.unlock_with_offer)
        }
        fragment.viewModel.logOfferClosed()
        fragment.viewModel.unlockChapter()
    }
}
