/*
 * Captures an AnnotatedString and a SuffixText. For each SemanticsPropertyReceiver it is given, it
 * returns TextBlockKt$TextBlock$3.applySemantics built from those two values and the receiver.
 */
package io.intercom.android.sdk.survey.block;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.jvm.functions.Function1;

public final class TextBlockSemanticsAction implements Function1 {
    public final AnnotatedString text;
    public final SuffixText suffixText;

    public TextBlockSemanticsAction(AnnotatedString text, SuffixText suffixText) {
        this.text = text;
        this.suffixText = suffixText;
    }

    @Override
    public final Object invoke(Object receiver) {
        // A receiver of another type fails the cast with ClassCastException before applySemantics
        // is reached.
        return TextBlockKt$TextBlock$3.applySemantics(text, suffixText, (SemanticsPropertyReceiver) receiver);
    }
}
