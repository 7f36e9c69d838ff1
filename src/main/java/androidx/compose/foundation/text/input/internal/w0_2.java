/*
 * Cancellation listener that calls HandwritingGestureApi34.b with the stored
 * TransformedTextFieldState once its CancellationSignal is cancelled.
 */
package androidx.compose.foundation.text.input.internal;

import android.os.CancellationSignal;

public final class w0_2 implements CancellationSignal.OnCancelListener {
    public final TransformedTextFieldState a;

    public w0_2(TransformedTextFieldState transformedTextFieldState) {
        this.a = transformedTextFieldState;
    }

    @Override
    public final void onCancel() {
        HandwritingGestureApi34.b(this.a);
    }
}
