/*
 * Wraps one fragment as a no-argument producer whose invoke returns the same reference every time;
 * the fragment classes pass it to ViewModelStoreProvider.
 */
package gm.passion.app.ui.my_books.finished;

import androidx.fragment.app.Fragment;

import ji.i_2;

/** Провайдер фрагмента */
public final class FragmentProvider extends i_2 implements ii.a_2 {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return fragment;
    }
}
