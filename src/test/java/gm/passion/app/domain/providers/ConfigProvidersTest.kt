/*
 * Builds config providers from the Configs fixture's Remote Config, settings and cache, relying on
 * the app's shipped defaults. It reads the social-reward default. It then overrides the
 * three_sub_v2_data value with JSON and checks the parsed fields, and checks that a blank value
 * gives the provider's own default object.
 */
package gm.passion.app.domain.providers

import com.google.gson.Gson
import gm.passion.app.models.responses.SocialRewardConfig
import gm.passion.app.usecases.Configs
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Config providers over Remote Config as the DI graph builds them, on the app's shipped defaults. */
@RunWith(RobolectricTestRunner::class)
class ConfigProvidersTest {

    private val configs = Configs()

    @After
    fun tearDown() = configs.close()

    @Test
    fun providerReadsTheShippedDefaultAndASettingOverridesIt() = runBlocking {
        // The default turns social rewards on; a missing key would have read as off.
        val social = SocialRewardConfigProvider(configs.remoteConfig, configs.settings, configs.cache)
        assertEquals(SocialRewardConfig(true, 10), social.provideConfig())

        // The JSON has no show-state field, so showState reads as false.
        configs.override("three_sub_v2_data", """{"counter":5,"float_button_timer":60,"multiplier":[]}""")
        val threeSub = ThreeSubV2DataConfigProvider(configs.remoteConfig, Gson(), configs.settings, configs.cache).provideConfig()
        assertEquals(5, threeSub.counter)
        assertEquals(60, threeSub.floatButtonTimer)
        assertEquals(false, threeSub.showState)
    }

    @Test
    fun blankDataGivesTheDefault() = runBlocking {
        configs.override("three_sub_v2_data", "")
        val threeSub = ThreeSubV2DataConfigProvider(configs.remoteConfig, Gson(), configs.settings, configs.cache).provideConfig()
        assertEquals(ThreeSubV2DataConfigProvider.default, threeSub)
    }
}
