/*
 * Starts a React host and checks that PSBuildConfigModule reports the build type "release" in two
 * ways, through a promise and in its exported constants map, so that both paths give the same
 * value.
 */
package gm.passion.app.native_modules

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PSBuildConfigModuleTest {

    @Test
    fun buildTypeIsRelease() {
        val buildConfig = startReactHost(ApplicationProvider.getApplicationContext())
            .module<PSBuildConfigModule>("PSBuildConfigModule")
        val promise = RecordingPromise()

        buildConfig.getBuildType(promise)

        assertEquals("release", promise.value)
        assertEquals("release", buildConfig.constants["BUILD_TYPE"])
    }
}
