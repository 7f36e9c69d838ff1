/*
 * Adapts a Play services task success listener: each onSuccess result is passed, together with the
 * stored Function1, to AndroidAppSetIdDataSource.a.
 */
package com.unity3d.ads.core.data.datasource;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class AppSetIdSuccessListener implements OnSuccessListener {
    public final Function1 callback;

    public AppSetIdSuccessListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object obj) {
        AndroidAppSetIdDataSource.a(this.callback, obj);
    }
}
