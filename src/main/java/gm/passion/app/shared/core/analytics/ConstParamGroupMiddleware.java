package gm.passion.app.shared.core.analytics;

import java.util.ArrayList;

public interface ConstParamGroupMiddleware {
   public String getConstParamGroupName();

   void addConstParamMiddleware(ConstParamMiddleware constParamMiddleware);

   /**
    * Returns this group's constant parameters for the named logger.
    */
   ArrayList getConstParams(String logger);
}
