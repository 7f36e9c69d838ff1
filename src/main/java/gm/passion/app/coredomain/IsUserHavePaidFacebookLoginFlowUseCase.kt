/*
 * Holds a CoreDomainConfigPref reference and declares no behaviour of its own.
 */
package gm.passion.app.coredomain

class IsUserHavePaidFacebookLoginFlowUseCase(
    val paramsConfigSharedPref: CoreDomainConfigPref,
)
