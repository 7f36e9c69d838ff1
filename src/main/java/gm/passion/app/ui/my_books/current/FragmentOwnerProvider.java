/*
 * Returns the Fragment given at construction from each invoke. MyBooksFragment passes itself to
 * feed ViewModelStoreProvider.
 */
package gm.passion.app.ui.my_books.current;

import androidx.fragment.app.Fragment;

import ji.i_2;

public final class FragmentOwnerProvider extends i_2 implements ii.a_2 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment;
    }

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

}
