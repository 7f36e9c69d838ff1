/*
 * Sets up insets for the genre screen's bottom overlay container. ChooseGenreFragment passes the
 * shared INSTANCE to InsetsUtils.applyInsetter, which calls invoke with the InsetsConfig being
 * built.
 */
package gm.passion.app.ui.onboarding.genre;

import insetsdsl.InsetsConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BottomNavInsetsBlock extends Lambda implements Function1 {

    public static final BottomNavInsetsBlock INSTANCE = new BottomNavInsetsBlock();

    public BottomNavInsetsBlock() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        InsetsConfig insetsConfig = (InsetsConfig) p1;
        Intrinsics.checkNotNullParameter(insetsConfig, "$this$applyInsetter");
        // Of the eight flags, only the second is true. BottomNavInsetsTypes.INSTANCE supplies the
        // types, and 253 is passed through as the last argument.
        InsetsConfig.applyType(insetsConfig, false, true, false, false, false, false, false, false, BottomNavInsetsTypes.INSTANCE, 253);
        return Unit.INSTANCE;
    }
}
