package gm.passion.app.domain.usecases.analytics

import gm.passion.app.shared.common.analytics.MPCustomerIoUserPropsAnalytics

class UpdateUserTimezoneOffsetPropertiesUseCase(
    private val mpCustomerIoUserPropsAnalytics: MPCustomerIoUserPropsAnalytics
) {
}
