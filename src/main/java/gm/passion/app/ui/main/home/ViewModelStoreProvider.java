/*
 * Function0 that calls the wrapped producer on each invoke, casts the result to
 * ViewModelStoreOwner and returns its ViewModelStore. The store is therefore looked up when asked
 * for, not at construction, and a producer returning a non-owner fails with ClassCastException.
 */
package gm.passion.app.ui.main.home;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0<ViewModelStore> {

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore store = ((ViewModelStoreOwner) this.producer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
        return store;
    }

    public ViewModelStoreProvider(Function0 producer) {
        super(0);
        this.producer = producer;
    }

    public final Function0 producer;
}
