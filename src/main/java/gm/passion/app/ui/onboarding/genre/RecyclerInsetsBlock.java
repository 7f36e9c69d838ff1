/*
 * Sets up insets for the genre RecyclerView. ChooseGenreFragment hands the shared INSTANCE to
 * InsetsUtils.applyInsetter, which calls invoke with an InsetsConfig.
 */
package gm.passion.app.ui.onboarding.genre;

import insetsdsl.InsetsConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RecyclerInsetsBlock extends Lambda implements Function1 {

    public static final RecyclerInsetsBlock INSTANCE = new RecyclerInsetsBlock();

    public RecyclerInsetsBlock() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        InsetsConfig insetsConfig = (InsetsConfig) p1;
        Intrinsics.checkNotNullParameter(insetsConfig, "$this$applyInsetter");
        // Only the second of the eight flags is true. RecyclerInsetsTypes.INSTANCE supplies the
        // types, and 253 is passed through unchanged.
        InsetsConfig.applyType(insetsConfig, false, true, false, false, false, false, false, false, RecyclerInsetsTypes.INSTANCE, 253);
        return Unit.INSTANCE;
    }
}
