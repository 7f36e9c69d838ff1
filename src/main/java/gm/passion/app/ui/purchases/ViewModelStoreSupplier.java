/*
 * Turns a producer of a ViewModelStoreOwner into a producer of its ViewModelStore: each invoke
 * calls the wrapped function, casts its result to ViewModelStoreOwner, throwing ClassCastException
 * otherwise, and returns the store from j().
 */
package gm.passion.app.ui.purchases;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import ji.i_2;

public final class ViewModelStoreSupplier extends i_2 implements ii.a_2 {
    public final ii.a_2 supplier;

    public ViewModelStoreSupplier(ii.a_2 ownerProducer) {
        super(0);
        this.supplier = ownerProducer;
    }

    @Override
    public Object invoke() {
        Object obj = supplier.invoke();
        ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) obj;
        ViewModelStore viewModelStore = viewModelStoreOwner.j();
        return viewModelStore;
    }
}
