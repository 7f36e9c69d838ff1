/*
 * Calls ownerProducer on every invoke, casts the result to ViewModelStoreOwner and returns that
 * owner's ViewModelStore; a result that is not such an owner fails with ClassCastException.
 */
package gm.passion.app.ui.section_books;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import functions.NoArgFunction;

import jvm.FunctionBase;

public final class ViewModelStoreProvider extends FunctionBase implements NoArgFunction {
    public final NoArgFunction ownerProducer;

    @Override
    public Object invoke() {
        ViewModelStore store = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        return store;
    }

    public ViewModelStoreProvider(NoArgFunction ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
