package gm.passion.app.shared.profile.data.local.di.helpers

import gm.passion.app.shared.feature.audio_books.MPAudioBooksLocalSharedPrefs

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext

class MPAudioBooksSharedPrefComponent : KoinComponent {
    // Resolves once, on first access.
    val audioBooksSharedPref: MPAudioBooksLocalSharedPrefs by inject()

    /**
     * The global Koin must be started before audioBooksSharedPref is first read.
     */
    override fun getKoin(): Koin = GlobalContext.get()
}
