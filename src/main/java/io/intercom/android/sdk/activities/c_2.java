/*
 * Activity result callback bound to one IntercomSheetActivity. The interface is used without a
 * type argument, so the result arrives as Object and is cast to ActivityResult before it is passed
 * to a static activity helper.
 */
package io.intercom.android.sdk.activities;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class c_2 implements ActivityResultCallback {
    public final IntercomSheetActivity a;

    public c_2(IntercomSheetActivity intercomSheetActivity) {
        this.a = intercomSheetActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        IntercomSheetActivity.C(this.a, (ActivityResult) obj);
    }
}
