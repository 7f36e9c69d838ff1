package gm.passion.app.domain.usecases.auth

/**
 * Where the start of the attribution SDK (AppsFlyer) stands; the launch screen starts loading once
 * it is READY.
 */
enum class AppsflyerInitState {
    NOT_READY,
    READY,
}
