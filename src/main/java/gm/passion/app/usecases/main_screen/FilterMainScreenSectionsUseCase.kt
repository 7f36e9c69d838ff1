/*
 * Prepares the main screen section list. It removes audiobook sections when the audiobooks config
 * flag is off, then hands the result to AddContinueReadingSectionToMainScreenUseCase and returns
 * that Response.
 */
package gm.passion.app.usecases.main_screen

import gm.passion.app.data.Response
import gm.passion.app.domain.providers.AudioBooksSectionEnabledConfigProvider
import gm.passion.app.models.SectionWrapper

class FilterMainScreenSectionsUseCase internal constructor(
    private val audioBooksSectionEnabledConfigProvider: AudioBooksSectionEnabledConfigProvider,
    private val addContinueReadingSectionToMainScreenUseCase: AddContinueReadingSectionToMainScreenUseCase
) {
    suspend operator fun invoke(sectionWrapperList: List<SectionWrapper>): Response<List<SectionWrapper>> {
        val isAudioBooksEnabled = audioBooksSectionEnabledConfigProvider.provideConfig().enabled
        val results = if (!isAudioBooksEnabled) {
            // A section is dropped only when its slug contains "AudioBooks" (case-sensitive).
            // Entries with a null section or slug are kept.
            sectionWrapperList.filterNot { sectionWrapper -> sectionWrapper.section?.slug?.contains("AudioBooks") == true }
        } else {
            sectionWrapperList
        }
        return addContinueReadingSectionToMainScreenUseCase(results)
    }
}
