/*
 * Attaches an InputEvent to a platform ReportEventRequest.Builder and returns the builder so that
 * further setters can be chained before build.
 */
package androidx.privacysandbox.ads.adservices.adselection;

import android.view.InputEvent;

public abstract class P_2 {
    public static android.adservices.adselection.ReportEventRequest.Builder a(android.adservices.adselection.ReportEventRequest.Builder builder, InputEvent inputEvent) {
        return builder.setInputEvent(inputEvent);
    }
}
