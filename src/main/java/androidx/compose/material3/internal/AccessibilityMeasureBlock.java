/*
 * Adapts AccessibilityUtilKt.f into a three-argument Kotlin function. It casts the untyped scope,
 * measurable and constraints and returns f's result unchanged.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import kotlin.jvm.functions.Function3;

public final class AccessibilityMeasureBlock implements Function3 {
    @Override
    public final Object invoke(Object measureScope, Object measurable, Object constraints) {
        // An argument of the wrong type throws ClassCastException here, before f runs.
        return AccessibilityUtilKt.f((MeasureScope) measureScope, (Measurable) measurable, (Constraints) constraints);
    }
}
