/*
 * Exposes a private SharedPreferences file for audio books, opened on first access, and has no
 * read or write helpers of its own.
 */
package gm.passion.app.shared.feature.audio_books

import android.content.Context
import android.content.SharedPreferences

class MPAudioBooksLocalSharedPrefs(
    context: Context
) {
    val sharedPref: SharedPreferences by lazy {
        context.getSharedPreferences("audio_books_shared_pref", Context.MODE_PRIVATE)
    }
}
