/*
 * Refreshes analytics user properties. It first runs the subscription and reading reward updates
 * in turn. It then logs the device's current UTC offset through the timezone use case's analytics
 * object, without invoking that use case itself.
 */
package gm.passion.app.domain.usecases.analytics

import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset

class UpdateCustomerIoStateUserPropertiesUseCase(
    private val updateSubscriptionUserPropertiesUseCase: UpdateSubscriptionUserPropertiesUseCase,
    private val updateReadingRewardStateUserPropertyUseCase: UpdateReadingRewardStateUserPropertyUseCase,
    private val updateUserTimezoneOffsetPropertiesUseCase: UpdateUserTimezoneOffsetPropertiesUseCase,
) {
    suspend operator fun invoke() {
        updateSubscriptionUserPropertiesUseCase.invoke()
        updateReadingRewardStateUserPropertyUseCase.invoke()
        // The offset is taken for the current instant, so daylight saving time is reflected, e.g.
        // "+02:00".
        val offset = ZoneId.systemDefault().rules.getOffset(Instant.now())
        // ZoneOffset.UTC prints as "Z", so it is written out as a numeric offset
        val formattedOffset = if (offset == ZoneOffset.UTC) "+00:00" else offset.toString()
        updateUserTimezoneOffsetPropertiesUseCase.mpCustomerIoUserPropsAnalytics.analytics
            .logUserProperty("user_timezone_offset", formattedOffset)
    }
}
