/*
 * Returns the fragment given to its constructor on every invoke, so code that expects a
 * no-argument function can obtain that fragment.
 */
package gm.passion.app.ui.section_books;

import androidx.fragment.app.Fragment;

import functions.NoArgFunction;

import jvm.FunctionBase;

public final class FragmentProvider extends FunctionBase implements NoArgFunction {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment;
    }

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
