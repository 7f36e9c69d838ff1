package gm.passion.app.domain.persistence

/**
 * Names of the app's SharedPreferences files. Where another wrapper reads the same keys under a
 * literal file name ("config", "language_shared_pref", "mp_profile_config_prefs"), the constant is
 * that name, so writer and reader share one file.
 */
object Prefs {
    const val CONFIG_PREFS = "config"
    const val LANGUAGE_PREFERENCES_KEY = "language_shared_pref"
    const val NETWORK_INTERCEPTOR_PREFS = "network_interceptor_prefs"
    const val PROFILE_CONFIG_PREFS = "mp_profile_config_prefs"
    const val REWARD_CONFIG_PREFS = "reward_config_prefs"
    const val THEME_CONFIG_PREFS = "theme_config_prefs"
}
