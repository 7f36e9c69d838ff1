/*
 * Remote config whose only data is a map from string keys to string pairs.
 */
package gm.passion.app.models

import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig

data class OnBoardingCampaignConfig(val list:Map<String, Pair<String, String>>):BaseRemoteConfig
