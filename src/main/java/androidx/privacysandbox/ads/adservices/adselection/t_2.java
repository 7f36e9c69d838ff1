/*
 * Starts platform ad selection from an AdSelectionFromOutcomesConfig, using the selectAds overload
 * for earlier outcomes; the call returns at once, and the result arrives through the receiver on
 * the executor.
 */
package androidx.privacysandbox.ads.adservices.adselection;

import android.os.OutcomeReceiver;

import java.util.concurrent.Executor;

public abstract class t_2 {
    public static void a(android.adservices.adselection.AdSelectionManager adSelectionManager, android.adservices.adselection.AdSelectionFromOutcomesConfig adSelectionFromOutcomesConfig, Executor executor, OutcomeReceiver outcomeReceiver) {
        adSelectionManager.selectAds(adSelectionFromOutcomesConfig, executor, outcomeReceiver);
    }
}
