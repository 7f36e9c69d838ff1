/*
 * Sets up insets for the bottom overlay container, applied after BottomNavInsetsBlock to the same
 * view. invoke receives the InsetsConfig that InsetsUtils.applyInsetter is building.
 */
package gm.passion.app.ui.onboarding.genre;

import insetsdsl.InsetsConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OverlayInsetsBlock extends Lambda implements Function1 {

    public static final OverlayInsetsBlock INSTANCE = new OverlayInsetsBlock();

    public OverlayInsetsBlock() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        InsetsConfig insetsConfig = (InsetsConfig) p1;
        Intrinsics.checkNotNullParameter(insetsConfig, "$this$applyInsetter");
        // Uses the same flags and 253 as BottomNavInsetsBlock. The only difference is that the
        // types come from OverlayInsetsTypes.INSTANCE.
        InsetsConfig.applyType(insetsConfig, false, true, false, false, false, false, false, false, OverlayInsetsTypes.INSTANCE, 253);
        return Unit.INSTANCE;
    }
}
