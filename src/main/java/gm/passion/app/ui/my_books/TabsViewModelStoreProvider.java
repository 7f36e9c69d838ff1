/*
 * Resolves a ViewModelStore on each invoke. ownerProvider supplies an object that must be a
 * ViewModelStoreOwner, or the cast fails, and its j method gives the store.
 */
package gm.passion.app.ui.my_books;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import ii.a_2;

import ji.i_2;

public final class TabsViewModelStoreProvider extends i_2 implements a_2 {
    public final a_2 ownerProvider;

    @Override
    public Object invoke() {
        ViewModelStore store = ((ViewModelStoreOwner) this.ownerProvider.invoke()).j();
        return store;
    }

    public TabsViewModelStoreProvider(a_2 ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

}
