/*
 * Fetches the language list, waits for the state's data, and then selects Filipino twice: first
 * without saving, which should change only the state, and then with saving, which should also
 * change LanguageSharedPref. Its own LanguageSharedPref reads the saved language before and after.
 */
package gm.passion.app.ui.old_screens.language

import gm.passion.app.domain.persistence.LanguageSharedPref
import gm.passion.app.ui.AppGraph
import gm.passion.app.ui.awaitValue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The older language dialog: English and Filipino, the shown choice, and the saved one only when asked. */
@RunWith(RobolectricTestRunner::class)
class LanguageSelectionDialogTest {
    private val graph = AppGraph()

    @After
    fun tearDown() = graph.close()

    @Test
    fun aChoiceIsShownAtOnceAndSavedOnlyWhenAsked() {
        val viewModel = graph.get<LanguageSelectionViewModel>()
        val saved = LanguageSharedPref(graph.app)
        // The language saved before the test, compared both with the initially shown choice and
        // after the unsaved change.
        val before = saved.getSelectedLanguage()

        viewModel.fetchLanguagesList(null)
        val data = awaitValue { viewModel.languagesState.value?.data }
        assertEquals(listOf("en", "fil"), data.availableLanguages.map { it.locale })
        assertEquals(before, data.selectedLanguage)

        val filipino = data.availableLanguages.first { it.locale == "fil" }
        // With isNeedSave = false the state shows "fil" at once, while the saved language stays
        // what it was.
        viewModel.updateLanguage(filipino, isNeedSave = false)
        assertEquals("fil", viewModel.languagesState.value?.data?.selectedLanguage)
        assertEquals(before, saved.getSelectedLanguage())

        viewModel.updateLanguage(filipino, isNeedSave = true)
        assertEquals("fil", saved.getSelectedLanguage())
    }
}
