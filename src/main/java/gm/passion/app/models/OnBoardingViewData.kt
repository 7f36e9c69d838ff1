/*
 * Bundles an ordered list of onboarding screens with a subscription id; both take defaults when
 * omitted.
 */
package gm.passion.app.models

data class OnBoardingViewData(val list:List<OnBoardingScreen> = listOf(), val subscriptionId:String = "week_sub_3")
