/*
 * Asks the platform AdSelectionManager to report an event for the request; the call returns at
 * once, and completion or an error arrives through the receiver on the given executor.
 */
package androidx.privacysandbox.ads.adservices.adselection;

import android.os.OutcomeReceiver;

import java.util.concurrent.Executor;

public abstract class z_2 {
    public static void a(android.adservices.adselection.AdSelectionManager adSelectionManager, android.adservices.adselection.ReportEventRequest reportEventRequest, Executor executor, OutcomeReceiver outcomeReceiver) {
        adSelectionManager.reportEvent(reportEventRequest, executor, outcomeReceiver);
    }
}
