package gm.passion.app.shared.core.analytics;

import java.util.LinkedHashMap;

/**
 * A named analytics sink. Parameters arrive in insertion order.
 */
public interface AnalyticsLogger {
   public String getName();

   void logEvent(String name, LinkedHashMap params);
}
