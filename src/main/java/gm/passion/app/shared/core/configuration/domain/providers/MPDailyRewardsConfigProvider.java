package gm.passion.app.shared.core.configuration.domain.providers;

import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider;
import gm.passion.app.shared.core.configuration.models.MPDailyRewardsConfig;

import kotlin.collections.MapsKt__MapsKt;

public final class MPDailyRewardsConfigProvider implements ConfigProvider {
   static {
      // Runs once, when the class is first initialised, with an empty map.
      new MPDailyRewardsConfig(MapsKt__MapsKt.emptyMap());
   }
}
