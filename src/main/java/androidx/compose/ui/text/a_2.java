/*
 * Binds a TextInclusionStrategy into a two-argument function: each invoke casts both arguments to
 * RectF and passes them, together with the stored strategy, to AndroidParagraph.F, returning its
 * result.
 */
package androidx.compose.ui.text;

import android.graphics.RectF;

import kotlin.jvm.functions.Function2;

public final class a_2 implements Function2 {
    public final TextInclusionStrategy a;

    public a_2(TextInclusionStrategy strategy) {
        this.a = strategy;
    }

    @Override
    public final Object invoke(Object targetBounds, Object containerBounds) {
        return AndroidParagraph.F(this.a, (RectF) targetBounds, (RectF) containerBounds);
    }
}
