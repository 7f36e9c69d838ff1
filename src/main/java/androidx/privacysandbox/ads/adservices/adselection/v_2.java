/*
 * Asks the platform AdSelectionManager for ad selection data matching the request; the call
 * returns at once, and the outcome arrives later through the receiver on the given executor.
 */
package androidx.privacysandbox.ads.adservices.adselection;

import android.os.OutcomeReceiver;

import java.util.concurrent.Executor;

public abstract class v_2 {
    public static void a(android.adservices.adselection.AdSelectionManager adSelectionManager, android.adservices.adselection.GetAdSelectionDataRequest getAdSelectionDataRequest, Executor executor, OutcomeReceiver outcomeReceiver) {
        adSelectionManager.getAdSelectionData(getAdSelectionDataRequest, executor, outcomeReceiver);
    }
}
