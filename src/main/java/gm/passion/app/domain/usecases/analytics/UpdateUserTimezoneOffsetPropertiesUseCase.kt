/*
 * Wraps an MPCustomerIoUserPropsAnalytics instance, exposed to callers as a public property.
 */
package gm.passion.app.domain.usecases.analytics

import gm.passion.app.shared.common.analytics.MPCustomerIoUserPropsAnalytics

class UpdateUserTimezoneOffsetPropertiesUseCase(
    val mpCustomerIoUserPropsAnalytics: MPCustomerIoUserPropsAnalytics
) {
}
