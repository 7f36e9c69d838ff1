/*
 * Wraps one fragment as a no-argument function; each invoke call returns that same fragment, typed
 * as Object.
 */
package gm.passion.app.ui.exit;

import androidx.fragment.app.Fragment;

import functions.NoArgFunction;

import runtime.LambdaBase;

public final class FragmentProvider extends LambdaBase implements NoArgFunction {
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
