/*
 * Interface for a named logger that records a user property with a map of parameters.
 */
package gm.passion.app.shared.core.analytics;

import java.util.Map;

public interface UserPropertyLogger {
   public String getName();

   void logUserProperty(String name, Map<String, Object> params);
}
