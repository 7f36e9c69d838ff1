/*
 * Sets up insets for the name screen's header text. InputNameFragment hands the shared INSTANCE to
 * InsetsUtils.applyInsetter, which invokes it with an InsetsConfig.
 */
package gm.passion.app.ui.onboarding.name;

import insetsdsl.InsetsConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TitleInsetsBlock extends Lambda implements Function1 {

    public static final TitleInsetsBlock INSTANCE = new TitleInsetsBlock();

    public TitleInsetsBlock() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        InsetsConfig insetsConfig = (InsetsConfig) p1;
        Intrinsics.checkNotNullParameter(insetsConfig, "$this$applyInsetter");
        // Unlike the genre blocks, only the sixth flag is true here, and 223 is passed as the last
        // argument.
        InsetsConfig.applyType(insetsConfig, false, false, false, false, false, true, false, false, TitleInsetsTypes.INSTANCE, 223);
        return Unit.INSTANCE;
    }
}
