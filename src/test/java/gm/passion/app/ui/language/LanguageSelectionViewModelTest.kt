/*
 * Builds LanguageSelectionViewModel over a Koin graph started for the test and a locale list set
 * through config. It checks that "en" and "fr" are offered with "en" selected. Toggling "fr" must
 * emit a change, save "fr" as the selected language, make MainApp.setLocale produce a French
 * context, and leave "fr" as the only selected entry. The tearDown stops Koin and resets the
 * default Locale, so the next test starts clean.
 */
package gm.passion.app.ui.language

import android.os.Looper
import com.google.gson.Gson
import gm.passion.app.MainApp
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.analytics.managers.NavListLoggerManager
import gm.passion.app.coredomain.CoreDomainConfigPref
import gm.passion.app.coredomain.IsUserNonPayingUseCase
import gm.passion.app.data.Status
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.persistence.LanguageSharedPref
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.providers.AvailableLocalesConfigProvider
import gm.passion.app.domain.usecases.languages.GetAvailableLanguagesUseCase
import gm.passion.app.domain.usecases.languages.GetAvailableLocalesUseCase
import gm.passion.app.native_modules.startSharedGraph
import gm.passion.app.shared.core.analytics.MPAnalyticsHelper
import gm.passion.app.ui.appAnalytics
import gm.passion.app.usecases.Configs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app-language sheet: the languages the stories come in, and the one the app restarts in. */
@RunWith(RobolectricTestRunner::class)
class LanguageSelectionViewModelTest {
    /**
     * Created when the test instance is built and closed in tearDown.
     */
    private val configs = Configs()

    @After
    fun tearDown() {
        stopKoin()
        configs.close()
        // Restores the default locale so that a locale left by the switch to "fr" does not carry
        // into later tests.
        Locale.setDefault(Locale.US)
    }

    private fun viewModel(): LanguageSelectionViewModel {
        val app = configs.app
        // Starts the global Koin context that the four koin.get() arguments are resolved from by
        // type; stopKoin in tearDown allows the next test to start it again.
        startSharedGraph(app)
        val koin = GlobalContext.get()
        val mpAnalytics = MPAnalyticsHelper()
        // Reads the "available_locales" config, so the override must come before viewModel() is
        // called.
        val locales = GetAvailableLocalesUseCase(AvailableLocalesConfigProvider(configs.remoteConfig, Gson(), configs.settings, configs.cache))
        return LanguageSelectionViewModel(
            app, Dispatchers.IO, ScreensAnalytics(appAnalytics(app, mpAnalytics)), LanguageSharedPref(app), ConfigSharedPref(app),
            NavListLoggerManager(), koin.get(),
            NavigationAnalytics(ProfileConfigSharedPref(app), IsUserNonPayingUseCase(CoreDomainConfigPref(app)), mpAnalytics),
            GetAvailableLanguagesUseCase(locales), koin.get(), koin.get(), koin.get(),
        )
    }

    /**
     * Polls contentState every 10 ms without idling the main looper, and returns the locale codes
     * once the status is Success. The check fails after 10 seconds.
     */
    private fun LanguageSelectionViewModel.awaitLanguages(): List<String> {
        val deadline = System.currentTimeMillis() + 10_000
        while (contentState.value.status != Status.Success) {
            check(System.currentTimeMillis() < deadline) { "No languages" }
            Thread.sleep(10)
        }
        return contentState.value.data!!.map { it.language.locale }
    }

    @Test
    fun chosenLanguageIsSavedAndTheAppStartsInIt() {
        // With this value the sheet lists exactly two locales, in the order given.
        configs.override("available_locales", """{"locales":["en","fr"]}""")
        val viewModel = viewModel()
        viewModel.fetchLanguageList()
        assertEquals(listOf("en", "fr"), viewModel.awaitLanguages())
        assertTrue(viewModel.contentState.value.data!!.first { it.language.locale == "en" }.selected)

        // The Unconfined collector is attached before toggleLanguage, so the first change emission
        // is caught.
        val changed = CoroutineScope(Dispatchers.Unconfined).async { viewModel.changeLanguageFlow.first() }
        viewModel.toggleLanguage(viewModel.contentState.value.data!!.first { it.language.locale == "fr" })
        // No deadline here: the loop idles the main looper until the change arrives.
        while (!changed.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals("fr", changed.getCompleted().data?.language?.locale)
        assertEquals("fr", LanguageSharedPref(configs.app).getSelectedLanguageV2())
        // Every screen's context is made through MainApp.setLocale once the app starts again.
        assertEquals("fr", MainApp.setLocale(configs.app).resources.configuration.locales[0].language)
        assertEquals(listOf("en", "fr"), viewModel.awaitLanguages())
        // single fails if no entry or more than one is selected, so the old "en" selection must
        // have been cleared.
        assertTrue(viewModel.contentState.value.data!!.single { it.selected }.language.locale == "fr")
    }
}
