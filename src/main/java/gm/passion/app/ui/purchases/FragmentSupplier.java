/*
 * A no-argument function object whose invoke always returns the fragment passed to its
 * constructor, never another object.
 */
package gm.passion.app.ui.purchases;

import androidx.fragment.app.Fragment;

import ji.i_2;

public final class FragmentSupplier extends i_2 implements ii.a_2 {
    public final Fragment fragment;

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return fragment;
    }
}
