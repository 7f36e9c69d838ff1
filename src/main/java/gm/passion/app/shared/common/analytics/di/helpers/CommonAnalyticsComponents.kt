/*
 * Gives code that Koin does not inject ten analytics objects from the global Koin container. Each
 * property resolves by its declared type on first read, under a lock, and keeps that instance for
 * the life of this holder. Nothing resolves at construction, so a property that is never read
 * never touches Koin.
 */
package gm.passion.app.shared.common.analytics.di.helpers

import gm.passion.app.shared.common.analytics.MPCustomerIoUserPropsAnalytics
import gm.passion.app.shared.common.analytics.ads.MPAdsAnalytics
import gm.passion.app.shared.common.analytics.audio_books.MPAudioBookAnalytics
import gm.passion.app.shared.common.analytics.book_preview.MPBookPreviewAnalytics
import gm.passion.app.shared.common.analytics.info_message.MPInfoMessageAnalytics
import gm.passion.app.shared.common.analytics.navigation.MPExternalNavAnalytics
import gm.passion.app.shared.common.analytics.navigation.MPNavAnalytics
import gm.passion.app.shared.common.analytics.onboarding.MPOnboardingAnalytics
import gm.passion.app.shared.common.analytics.questions.MPQuestionsAnalytics
import gm.passion.app.shared.common.analytics.settings.MPSettingsAnalytics

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

class CommonAnalyticsComponents : KoinComponent {
    /**
     * getKoin().get() takes its type from the property, so a missing Koin definition for
     * MPAdsAnalytics fails only when this property is first read.
     */
    val adsAnalytics: MPAdsAnalytics by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get() }
    val audioBooksAnalytics: MPAudioBookAnalytics by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get() }
    val bookPreviewAnalytics: MPBookPreviewAnalytics by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get() }
    // A comments analytics was resolved here too; its class is not in the app and nothing reads it.
    val customerIoUserProps: MPCustomerIoUserPropsAnalytics by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get() }
    val externalNavAnalytics: MPExternalNavAnalytics by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get() }
    val infoMessageAnalytics: MPInfoMessageAnalytics by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get() }
    val navAnalytics: MPNavAnalytics by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get() }
    val onboardingAnalytics: MPOnboardingAnalytics by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get() }
    val questionsAnalytics: MPQuestionsAnalytics by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get() }
    val settingsAnalytics: MPSettingsAnalytics by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get() }

    /**
     * Every lazy above calls this. GlobalContext.get() throws before Koin starts, and a throwing
     * initializer leaves the lazy unset, so a later read tries again.
     */
    override fun getKoin(): Koin = GlobalContext.get()
}
