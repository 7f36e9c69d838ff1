/*
 * Click listener bound to one IntercomCarouselActivity. Each click passes that activity and the
 * clicked view to a static activity helper.
 */
package io.intercom.android.sdk.activities;

import android.view.View;

public final class b_2 implements View.OnClickListener {
    public final IntercomCarouselActivity a;

    public b_2(IntercomCarouselActivity intercomCarouselActivity) {
        this.a = intercomCarouselActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        IntercomCarouselActivity.C(this.a, view);
    }
}
