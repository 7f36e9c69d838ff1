/*
 * Turns a Function0 that produces an owner into a ViewModelStore producer: invoke calls the
 * wrapped supplier each time, casts its result to ViewModelStoreOwner and returns that owner's
 * store.
 */
package gm.passion.app.ui.read_now;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import checks.Intrinsics;

import functions.Function0;

import internal.Lambda;

public final class ReadNowMain2ViewModelStoreSupplier
        extends Lambda
        implements Function0 {
    // region Members
    public final Function0 supplier;
    // endregion

    // region Overrides Methods
    /**
     * {@inheritDoc}
     * */
    @Override
    public Object invoke() {
        // A supplier that returns anything other than a ViewModelStoreOwner fails here with
        // ClassCastException.
        final ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.supplier.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
    // endregion

    // region Constructor
    public ReadNowMain2ViewModelStoreSupplier(Function0 supplier) {
        super(0);
        this.supplier = supplier;
    }
    // endregion
}
