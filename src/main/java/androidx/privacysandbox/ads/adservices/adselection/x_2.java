/*
 * Asks the platform AdSelectionManager to persist an ad selection result from the request; the
 * call returns at once, and the outcome arrives later through the receiver on the given executor.
 */
package androidx.privacysandbox.ads.adservices.adselection;

import android.os.OutcomeReceiver;

import java.util.concurrent.Executor;

public abstract class x_2 {
    public static void a(android.adservices.adselection.AdSelectionManager adSelectionManager, android.adservices.adselection.PersistAdSelectionResultRequest persistAdSelectionResultRequest, Executor executor, OutcomeReceiver outcomeReceiver) {
        adSelectionManager.persistAdSelectionResult(persistAdSelectionResultRequest, executor, outcomeReceiver);
    }
}
