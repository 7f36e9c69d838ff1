/*
 * Fetches sections from SectionsRepo with false as its argument and passes any loaded data through
 * FilterMainScreenSectionsUseCase. When the Response holds no data, it is returned as is.
 */
package gm.passion.app.usecases.main_screen

import gm.passion.app.domain.sections.SectionsRepo

class FetchMainScreenSectionsUseCase(
    private val sectionsRepo: SectionsRepo,
    private val filterMainScreenSectionsUseCase: FilterMainScreenSectionsUseCase
) {
    suspend operator fun invoke() = sectionsRepo.fetchSections(false).let { sections ->
        val data = sections.getOrNull()
        if (data != null) {
            filterMainScreenSectionsUseCase(data)
        } else {
            sections
        }
    }
}
