/*
 * Checks the "paid"/"unpaid" value the Firebase constant parameter reports. It moves the day-1
 * retention date in the profile preferences and then records a first purchase through the billing
 * analytics. The non-paying check sees those writes through its own CoreDomainConfigPref. The
 * order matters: the purchase comes last, after the date has already made the user unpaid.
 */
package gm.passion.app.coredomain

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import gm.passion.app.analytics.params.FirebaseIdConstParam
import gm.passion.app.data.analytics.billing.BillingAnalytics
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.shared.core.analytics.MPAnalyticsHelper
import gm.passion.app.shared.profile.data.local.MPLoginFlowSharedPref
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The paid status every event carries: the day-1 date the profile preferences keep and the first
 * purchase the billing analytics record are what the non-paying check reads.
 */
@RunWith(RobolectricTestRunner::class)
class IsUserNonPayingUseCaseTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun aUserIsUnpaidFiveDaysAfterTheFirstDayUntilTheFirstPurchase() {
        // The parameter's value comes from the use case, so these asserts test the use case
        // through the string that events carry.
        val paidStatus = FirebaseIdConstParam(IsUserNonPayingUseCase(CoreDomainConfigPref(app)))
        val profilePrefs = ProfileConfigSharedPref(app)

        profilePrefs.saveD1RetentionDate(LocalDateTime.now().minusDays(4))
        // Four days after day 1 is still within the grace period, so the user counts as paid.
        assertEquals("paid", paidStatus.getConstParamValue("firebase"))

        profilePrefs.saveD1RetentionDate(LocalDateTime.now().minusDays(5))
        // At five days the threshold is reached and, with no purchase yet, the user is unpaid.
        assertEquals("unpaid", paidStatus.getConstParamValue("firebase"))

        BillingAnalytics(MPAnalyticsHelper(), profilePrefs, MPLoginFlowSharedPref(app)).logFirstPurchaseEvent("100.coins")
        // A first purchase makes the user paid again even though day 1 is five days back.
        assertEquals("paid", paidStatus.getConstParamValue("firebase"))
    }
}
