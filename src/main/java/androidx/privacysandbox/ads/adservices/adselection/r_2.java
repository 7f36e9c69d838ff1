/*
 * Asks the platform AdSelectionManager to report an impression for the request; the call returns
 * at once, and the outcome arrives later through the receiver on the given executor.
 */
package androidx.privacysandbox.ads.adservices.adselection;

import android.os.OutcomeReceiver;

import java.util.concurrent.Executor;

public abstract class r_2 {
    public static void a(android.adservices.adselection.AdSelectionManager adSelectionManager, android.adservices.adselection.ReportImpressionRequest reportImpressionRequest, Executor executor, OutcomeReceiver outcomeReceiver) {
        adSelectionManager.reportImpression(reportImpressionRequest, executor, outcomeReceiver);
    }
}
