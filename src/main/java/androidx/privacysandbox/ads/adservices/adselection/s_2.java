/*
 * Starts platform ad selection from an AdSelectionConfig; the call returns at once, and the
 * outcome or error arrives later through the receiver on the given executor.
 */
package androidx.privacysandbox.ads.adservices.adselection;

import android.os.OutcomeReceiver;

import java.util.concurrent.Executor;

public abstract class s_2 {
    public static void a(android.adservices.adselection.AdSelectionManager adSelectionManager, android.adservices.adselection.AdSelectionConfig adSelectionConfig, Executor executor, OutcomeReceiver outcomeReceiver) {
        adSelectionManager.selectAds(adSelectionConfig, executor, outcomeReceiver);
    }
}
