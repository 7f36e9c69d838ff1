/*
 * Declares three Koin modules that register analytics helpers and session middleware as
 * singletons. Koin builds each instance lazily on its first request and then hands that same
 * instance to every later request. Every constructor argument is filled by get(), which resolves a
 * binding by the parameter's type from whichever modules are loaded. These modules therefore only
 * work alongside ones that provide those bindings, and a missing binding fails when the instance
 * is first resolved.
 */
package gm.passion.app.shared.common.analytics.di.modules

import gm.passion.app.shared.common.analytics.MPCustomerIoUserPropsAnalytics
import gm.passion.app.shared.common.analytics.ads.MPAdsAnalytics
import gm.passion.app.shared.common.analytics.after_events_middleware.SessionEventSequenceBumpMiddleware
import gm.passion.app.shared.common.analytics.audio_books.MPAudioBookAnalytics
import gm.passion.app.shared.common.analytics.before_events_middleware.SessionEventSequenceCheckMiddleware
import gm.passion.app.shared.common.analytics.book_preview.MPBookPreviewAnalytics
import gm.passion.app.shared.common.analytics.const_params.SessionIdConstParam
import gm.passion.app.shared.common.analytics.info_message.MPInfoMessageAnalytics
import gm.passion.app.shared.common.analytics.navigation.MPExternalNavAnalytics
import gm.passion.app.shared.common.analytics.navigation.MPNavAnalytics
import gm.passion.app.shared.common.analytics.onboarding.MPOnboardingAnalytics
import gm.passion.app.shared.common.analytics.questions.MPQuestionsAnalytics
import gm.passion.app.shared.common.analytics.settings.MPSettingsAnalytics
import org.koin.dsl.module

/**
 * Each feature analytics here takes one dependency, named either analytics or analyticsHelper.
 * get() picks it by type, so the name only has to match the constructor parameter.
 */
val commonAnalyticsModule = module {
    single {
        MPAdsAnalytics(
            analytics = get(),
        )
    }

    single {
        MPBookPreviewAnalytics(
            analytics = get(),
        )
    }

    single {
        MPInfoMessageAnalytics(
            analyticsHelper = get(),
        )
    }

    single {
        MPExternalNavAnalytics(
            analyticsHelper = get(),
        )
    }

    single {
        MPOnboardingAnalytics(
            analytics = get(),
        )
    }

    single {
        MPQuestionsAnalytics(
            analyticsHelper = get(),
        )
    }

    single {
        MPSettingsAnalytics(
            analytics = get(),
        )
    }

    // A comments analytics was built here from MPAnalyticsHelper under a library's name
    // (kotlin.DeepRecursiveFunction); its class is not in the app and nothing looks it up.

    single {
        MPNavAnalytics(
            analyticsHelper = get(),
        )
    }

    // Unlike its neighbours, this also needs the profile config preferences, so that binding must
    // be loaded too.
    single {
        MPAudioBookAnalytics(
            analytics = get(),
            mpProfileConfigSharedPref = get(),
        )
    }

    single {
        MPCustomerIoUserPropsAnalytics(
            analytics = get(),
        )
    }
}

/**
 * Both middlewares resolve the same profileSessionPref binding. If that binding is a single, they
 * share one preference instance.
 */
val sessionEventSequenceModule = module {
    single {
        SessionEventSequenceBumpMiddleware(
            profileSessionPref = get(),
        )
    }

    single {
        SessionEventSequenceCheckMiddleware(
            profileSessionPref = get(),
        )
    }
}

/**
 * This is a separate module, so the session id parameter can only be resolved where this module is
 * loaded.
 */
val sessionIdConstModule = module {
    single {
        SessionIdConstParam(
            prefs = get(),
        )
    }
}
