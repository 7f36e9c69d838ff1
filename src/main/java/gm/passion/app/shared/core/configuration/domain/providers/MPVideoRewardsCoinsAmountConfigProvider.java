package gm.passion.app.shared.core.configuration.domain.providers;

import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider;

/**
 * Has no members; ConfigProvider requires no methods to implement.
 */
public final class MPVideoRewardsCoinsAmountConfigProvider implements ConfigProvider {
}
