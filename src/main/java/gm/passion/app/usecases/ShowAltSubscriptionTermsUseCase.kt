/*
 * Reports whether the alternative subscription terms should show: only when the stored media
 * source is non-empty, appears in the remote config's media source list, and the config is
 * enabled.
 */
package gm.passion.app.usecases

import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.providers.ShowOldSubscription4ScreenConfigProvider

class ShowAltSubscriptionTermsUseCase(
  private val configSharedPref: ConfigSharedPref,
  private val showOldSubscription4ScreenConfigProvider: ShowOldSubscription4ScreenConfigProvider,
) {
  suspend operator fun invoke(): Boolean {
    val mediaSource = configSharedPref.getMediaSource()
    val config = showOldSubscription4ScreenConfigProvider.provideConfig()
    return mediaSource.isNotEmpty() &&
        config.mediaSources.contains(mediaSource) &&
        config.enabled
  }
}
