/*
 * Singleton insets configuration that ReadNow2Fragment applies to its dots indicator. When
 * invoked, it calls InsetsConfig.applyType on the receiver with only the second flag set and
 * IndicatorInsetsBlock as the nested block.
 */
package gm.passion.app.ui.onboarding.books;

import intrinsics.Intrinsics;

import functions.Function1;

import lambdas.Lambda;

import insets.InsetsConfig;

import core.UnitResult;

public final class InsetsApplier extends Lambda implements Function1 {
    public static final InsetsApplier INSTANCE = new InsetsApplier();

    public InsetsApplier() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        InsetsConfig insetsConfig = (InsetsConfig) o;
        Intrinsics.checkNotNullParameter(insetsConfig, "$this$applyInsetter");
        InsetsConfig.applyType(insetsConfig, false, true, false, false, false, false, false, false, IndicatorInsetsBlock.INSTANCE, 253);
        return UnitResult.INSTANCE;
    }
}
