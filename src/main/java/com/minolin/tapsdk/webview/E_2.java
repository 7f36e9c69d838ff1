/*
 * Window-insets listener for one TRWebViewActivity; each view and its insets go to
 * TRWebViewActivity.g, and whatever g returns becomes this listener's result unchanged.
 */
package com.minolin.tapsdk.webview;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class E_2 implements OnApplyWindowInsetsListener {
    public final TRWebViewActivity a;

    public E_2(TRWebViewActivity activity) {
        this.a = activity;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return TRWebViewActivity.g(this.a, view, windowInsetsCompat);
    }
}
