/*
 * Six webview screen kinds: three policy pages, survey, help center and purchase failure.
 */
package gm.passion.app.models

enum class WebviewScreenType {
    PRIVACY_POLICY,
    TOS,
    SUBSCRIPTION_POLICY,
    SURVEY,
    HELP_CENTER,
    PURCHASE_FAILED
}
