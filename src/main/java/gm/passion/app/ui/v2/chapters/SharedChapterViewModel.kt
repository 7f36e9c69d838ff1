package gm.passion.app.ui.v2.chapters

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SharedChapterViewModel(context: Context): ViewModel() {
    /**
     * Starts with no value; null may also be set to clear the selection.
     */
    val _selectedChapter = MutableLiveData<SharedAudioChapterData?>()

    /**
     * Set when a chapter was unlocked for the reader outside it; the reader clears it when it
     * opens.
     */
    var chapterUnlocked = false

    fun resetChapterUnlockedFlag() {
        chapterUnlocked = false
    }
}
