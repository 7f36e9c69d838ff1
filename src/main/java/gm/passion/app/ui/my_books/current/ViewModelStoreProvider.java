/*
 * Resolves a ViewModelStore on each invoke. ownerProvider must supply a ViewModelStoreOwner, whose
 * j method gives the store. MyBooksFragment builds this over FragmentOwnerProvider.
 */
package gm.passion.app.ui.my_books.current;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import ji.i_2;

public final class ViewModelStoreProvider extends i_2 implements ii.a_2 {
    public final ii.a_2 ownerProvider;

    @Override
    public Object invoke() {
        ViewModelStore store = ((ViewModelStoreOwner) this.ownerProvider.invoke()).j();
        return store;
    }

    public ViewModelStoreProvider(ii.a_2 ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

}
