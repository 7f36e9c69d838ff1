/*
 * Interface for a named group of constant-parameter middlewares: entries are added one at a time
 * and then read back for a given logger string.
 */
package gm.passion.app.shared.core.analytics;

import java.util.List;

public interface ConstParamGroupMiddleware {
   public String getConstParamGroupName();

   void addConstParamMiddleware(ConstParamMiddleware constParamMiddleware);

   List<ConstParamMiddleware> getConstParams(String logger);
}
