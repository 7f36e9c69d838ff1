/*
 * Holds a state flow whose first value wraps null, together with a mutable list of
 * UpdateTokenListener objects.
 */
package gm.passion.app.shared.core.auth;

import java.util.ArrayList;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SharedAuthHolder {

    public final MutableStateFlow<TokenWrapper> _tokenFlow =
            StateFlowKt.MutableStateFlow(new TokenWrapper(null));
    /**
     * This is the same flow object as _tokenFlow, not a read-only view, so a write through either
     * name is seen through both.
     */
    public final MutableStateFlow<TokenWrapper> tokenState = _tokenFlow;

    public final ArrayList<UpdateTokenListener> list = new ArrayList<>();
}
