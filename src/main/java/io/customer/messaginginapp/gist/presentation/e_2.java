/*
 * Runnable holding an activity and the same ViewGroup.LayoutParams object given at construction.
 * Both are passed to a static activity helper when run, so later changes to that object are seen.
 */
package io.customer.messaginginapp.gist.presentation;

import android.view.ViewGroup;

public final class e_2 implements Runnable {
    public final GistModalActivity a;
    public final ViewGroup.LayoutParams b;

    public e_2(GistModalActivity gistModalActivity, ViewGroup.LayoutParams layoutParams) {
        this.a = gistModalActivity;
        this.b = layoutParams;
    }

    @Override // java.lang.Runnable
    public final void run() {
        GistModalActivity.H(this.a, this.b);
    }
}
