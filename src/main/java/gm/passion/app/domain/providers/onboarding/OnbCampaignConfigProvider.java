/*
 * An empty ConfigProvider implementation that adds no fields, methods or behavior.
 */
package gm.passion.app.domain.providers.onboarding;

import gm.passion.app.shared.core.configuration.domain.flow.ConfigProvider;

public final class OnbCampaignConfigProvider implements ConfigProvider {
}
