/*
 * One-argument semantics lambda that captures a string and, given a SemanticsPropertyReceiver,
 * returns BasicTooltipKt$TooltipPopup$2.b applied to the string and receiver.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class G_2 implements Function1 {
    public final String a;

    public G_2(String text) {
        this.a = text;
    }

    @Override
    public final Object invoke(Object receiver) {
        return BasicTooltipKt$TooltipPopup$2.b(this.a, (SemanticsPropertyReceiver) receiver);
    }
}
