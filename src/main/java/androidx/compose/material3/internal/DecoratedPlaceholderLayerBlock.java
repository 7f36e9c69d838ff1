/*
 * Acts as a graphics-layer block. Each invoke passes the captured State and the GraphicsLayerScope
 * to TextFieldImplKt$CommonDecorationBox$3$decoratedPlaceholder$1.b.
 */
package androidx.compose.material3.internal;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.jvm.functions.Function1;

public final class DecoratedPlaceholderLayerBlock implements Function1 {
    /**
     * The State object itself is held rather than its value, so b sees whatever value the State
     * has when the layer runs.
     */
    public final State state;

    public DecoratedPlaceholderLayerBlock(State state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object layerScope) {
        return TextFieldImplKt$CommonDecorationBox$3$decoratedPlaceholder$1.b(this.state, (GraphicsLayerScope) layerScope);
    }
}
