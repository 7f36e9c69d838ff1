/*
 * Returns the Fragment given at construction from each invoke. MyBooksTabsFragment passes itself
 * so that TabsViewModelStoreProvider reads its store.
 */
package gm.passion.app.ui.my_books;

import androidx.fragment.app.Fragment;

import ii.a_2;

import ji.i_2;

public final class TabsFragmentOwnerProvider extends i_2 implements a_2 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment;
    }

    public TabsFragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

}
