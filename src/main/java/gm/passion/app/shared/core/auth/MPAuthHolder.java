package gm.passion.app.shared.core.auth;

import java.util.ArrayList;

import kotlinx.coroutines.flow.StateFlowImpl;
import kotlinx.coroutines.flow.StateFlowKt;

public final class MPAuthHolder {
   public final StateFlowImpl _tokenFlow;
   public final StateFlowImpl tokenState;
   public final ArrayList list;

   public MPAuthHolder() {
      // Both fields share one flow that starts as a wrapper around null, so tokenState sees every
      // _tokenFlow update.
      StateFlowImpl MutableStateFlow = StateFlowKt.MutableStateFlow(new MPTokenWrapper(null));
      this._tokenFlow = MutableStateFlow;
      this.tokenState = MutableStateFlow;
      this.list = new ArrayList();
   }
}
