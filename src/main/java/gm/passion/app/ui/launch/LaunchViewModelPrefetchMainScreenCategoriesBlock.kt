/*
 * Asks sectionsRepo to fetch sections with false, discarding the getOrNull value.
 */
package gm.passion.app.ui.launch

class LaunchViewModelPrefetchMainScreenCategoriesBlock(private val model: LaunchViewModel) {
        suspend fun run() {
           model.sectionsRepo.fetchSections(false).getOrNull()

        }
    }
