/*
 * Resolves the starting language for onGetLanguage.
 */
package gm.passion.app.ui.launch

suspend fun LaunchViewModel.handleInitialLanguageSetup() {
    val compatLanguage = localeHelper.getLanguage()?.updateLanguageCodeMap()
    logger.d("🌍 Get language from LaunchVM: compatLanguage: $compatLanguage")
    // A null locale result falls back to the app language.
    onGetLanguage(compatLanguage ?: languageInteractor.getAppLanguage())
}
