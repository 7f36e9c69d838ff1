/*
 * Interface for one constant parameter: a key, its group name, and a value looked up per logger
 * string.
 */
package gm.passion.app.shared.core.analytics;

public interface ConstParamMiddleware {
   public String getGroupName();

   public String getConstParamKey();

   String getConstParamValue(String logger);
}
