/*
 * Three immutable flags that separately switch ad display for different cases.
 */
package gm.passion.app.models

data class AdConfig(
    val showAds: Boolean,
    val showAdOnMonetization: Boolean,
    val showAdInstall: Boolean
)
