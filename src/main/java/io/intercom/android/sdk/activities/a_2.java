/*
 * Stateless window-insets listener that forwards the view and its incoming insets to a static
 * IntercomCarouselActivity helper. The helper's returned WindowInsetsCompat becomes the listener's
 * result.
 */
package io.intercom.android.sdk.activities;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class a_2 implements OnApplyWindowInsetsListener {
    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return IntercomCarouselActivity.D(view, windowInsetsCompat);
    }
}
