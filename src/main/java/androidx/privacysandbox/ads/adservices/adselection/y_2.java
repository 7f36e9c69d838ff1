/*
 * Asks the platform AdSelectionManager to update the ad counter histogram from the request; the
 * call returns at once, and completion or an error arrives through the receiver on the given
 * executor.
 */
package androidx.privacysandbox.ads.adservices.adselection;

import android.os.OutcomeReceiver;

import java.util.concurrent.Executor;

public abstract class y_2 {
    public static void a(android.adservices.adselection.AdSelectionManager adSelectionManager, android.adservices.adselection.UpdateAdCounterHistogramRequest updateAdCounterHistogramRequest, Executor executor, OutcomeReceiver outcomeReceiver) {
        adSelectionManager.updateAdCounterHistogram(updateAdCounterHistogramRequest, executor, outcomeReceiver);
    }
}
