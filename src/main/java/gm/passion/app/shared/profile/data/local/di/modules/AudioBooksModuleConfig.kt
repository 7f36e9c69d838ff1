/*
 * Declares Koin definitions for locally stored preferences: a top-level module holding the audio
 * books preferences singleton, and a function object that adds seven profile preference singletons
 * to the Module it receives. The AudioBooksModule companion exposes both as Module values.
 */
@file:JvmName("AudioBooksModule_androidKt")

package gm.passion.app.shared.profile.data.local.di.modules

import gm.passion.app.shared.feature.audio_books.MPAudioBooksLocalSharedPrefs
import gm.passion.app.shared.profile.data.local.MPLoginFlowSharedPref
import gm.passion.app.shared.profile.data.local.MPMarketingUserAttributionFlowSharedPref
import gm.passion.app.shared.profile.data.local.MPProfileCoinsConfigSharedPref
import gm.passion.app.shared.profile.data.local.MPProfileConfigSharedPref
import gm.passion.app.shared.profile.data.local.MPProfileRecommendationsSharedPrefs
import gm.passion.app.shared.profile.data.local.MPProfileSessionSharedPref
import gm.passion.app.shared.profile.data.local.ProfileLocalSharedPref
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Each single is created lazily on first lookup and then shared within its Koin container; get()
 * resolves the constructor argument by its type.
 */
val audioBooksModule = module {
    single {
        MPAudioBooksLocalSharedPrefs(get())
    }
}

// Registers the profile shared preference singletons, each built from the injected Context.
internal object AudioBooksModuleConfig : (Module) -> Unit {
    /**
     * Koin's module builder calls this with the Module under construction, so all seven
     * definitions are added to that one Module.
     */
    override fun invoke(module: Module) {
        module.single {
            MPProfileSessionSharedPref(get())
        }
        module.single {
            ProfileLocalSharedPref(get())
        }
        module.single {
            MPProfileCoinsConfigSharedPref(get())
        }
        module.single {
            MPProfileConfigSharedPref(get())
        }
        module.single {
            MPMarketingUserAttributionFlowSharedPref(get())
        }
        module.single {
            MPLoginFlowSharedPref(get())
        }
        module.single {
            MPProfileRecommendationsSharedPrefs(get())
        }
    }
}

/**
 * The two modules the shared graph loads from here: the audio books preferences and the profile
 * preferences.
 */
class AudioBooksModule {
    companion object {
        /**
         * The fully qualified name refers to the top-level property, so every call returns that
         * same Module instance.
         */
        fun audioBooksModule(): Module = gm.passion.app.shared.profile.data.local.di.modules.audioBooksModule

        /**
         * Built once, when the companion is initialized; the function object is passed as the
         * declaration that runs with the new Module.
         */
        val module: Module = org.koin.dsl.module(moduleDeclaration = AudioBooksModuleConfig)
    }
}
