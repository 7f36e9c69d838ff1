/*
 * Cancellation listener that, once the CancellationSignal it is registered on is cancelled, calls
 * HandwritingGestureApi34.d with the TextFieldSelectionManager stored at construction.
 */
package androidx.compose.foundation.text.input.internal;

import android.os.CancellationSignal;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;

public final class v0_2 implements CancellationSignal.OnCancelListener {
    public final TextFieldSelectionManager a;

    public v0_2(TextFieldSelectionManager textFieldSelectionManager) {
        this.a = textFieldSelectionManager;
    }

    @Override
    public final void onCancel() {
        HandwritingGestureApi34.d(this.a);
    }
}
