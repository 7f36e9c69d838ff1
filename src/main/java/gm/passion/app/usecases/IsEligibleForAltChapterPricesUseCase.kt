/*
 * Decides whether a book's alternative chapter prices apply. The stored media source must be
 * non-empty and listed in the book's media sources, and the remote flag map must hold true under
 * the book's rollout key.
 */
package gm.passion.app.usecases

import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.providers.GenericDynamicChapterPriceEnabledConfigProvider
import gm.passion.app.models.responses.AltBookWithChaptersPrice

class IsEligibleForAltChapterPricesUseCase(
  private val configSharedPref: ConfigSharedPref,
  private val genericDynamicChapterPriceEnabledConfigProvider:
    GenericDynamicChapterPriceEnabledConfigProvider
) {
  suspend operator fun invoke(altBookWithChaptersPrice: AltBookWithChaptersPrice): Boolean {
    val mediaSource = configSharedPref.getMediaSource()
    val validMediaSource = mediaSource.isNotEmpty() &&
      altBookWithChaptersPrice.mediaSources.contains(mediaSource)
    // A missing key counts as not rolled out, the same as false.
    val rollout = genericDynamicChapterPriceEnabledConfigProvider
      .provideConfig()
      .map[altBookWithChaptersPrice.rolloutConfig] == true

    return validMediaSource && rollout
  }
}
