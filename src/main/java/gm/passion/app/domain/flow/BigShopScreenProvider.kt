/*
 * Builds the navigation target for the big shop: it reads the current shop config and returns a
 * DefaultConfiguration for bigShopFragment2. The arguments carry the config's identifier and
 * offering id, plus selected caller params.
 */
package gm.passion.app.domain.flow

import gm.passion.app.R
import gm.passion.app.domain.providers.BigShopConfigProvider
import gm.passion.app.models.billing.DefaultConfiguration

class BigShopScreenProvider(
  private val provider: BigShopConfigProvider,
) : ScreenFlowProvider {
  override suspend fun provideScreen(params: Map<String, Any?>): DefaultConfiguration {
    val bigShopConfig = provider.provideConfig()
    val identifier = bigShopConfig.identifier
    if (identifier == "9") {
      return DefaultConfiguration(
        fragmentId = R.id.bigShopFragment2,
        params =
          mutableMapOf<String, Any?>(
            Pair("to_next_chapter_screen_id", R.id.bigShopFragment2), Pair("id", identifier),
            Pair("offer_id", bigShopConfig.offeringId), Pair("required_coins", params["required_coins"] ?: -1),
          ).apply {
            // required_coins falls back to -1 when the caller gives none or null. For example, an
            // empty params map yields -1. place and type are added only when non-null, so absent
            // keys stay absent instead of mapping to null.
            if (params["place"] != null) put("place", params["place"]!!)
            if (params["type"] != null) put("type", params["type"]!!)
          },
      )
    } else {
      return DefaultConfiguration(
        fragmentId = R.id.bigShopFragment2,
        params =
          mutableMapOf<String, Any?>(
            Pair("to_next_chapter_screen_id", R.id.bigShopFragment2), Pair("id", identifier),
            Pair("offer_id", bigShopConfig.offeringId), Pair("required_coins", params["required_coins"] ?: -1),
          ).apply {
            if (params["place"] != null) put("place", params["place"]!!)
            if (params["type"] != null) put("type", params["type"]!!)
          },
      )
    }
  }
}
