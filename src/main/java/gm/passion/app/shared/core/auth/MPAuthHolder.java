/*
 * Holds the shared auth token state in a Kotlin MutableStateFlow, along with a list of
 * token-update listeners.
 */
package gm.passion.app.shared.core.auth;

import java.util.ArrayList;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class MPAuthHolder {
   public final MutableStateFlow<MPTokenWrapper> _tokenFlow;
   public final MutableStateFlow<MPTokenWrapper> tokenState;
   public final ArrayList<UpdateTokenListener> list;

   public MPAuthHolder() {
      // The flow starts with a wrapper around null, so readers get a value before any token is
      // set.
      MutableStateFlow<MPTokenWrapper> flow = StateFlowKt.MutableStateFlow(new MPTokenWrapper(null));
      this._tokenFlow = flow;
      // Both fields refer to the same flow object, so a write through either one is seen through
      // the other.
      this.tokenState = flow;
      this.list = new ArrayList<>();
   }
}
