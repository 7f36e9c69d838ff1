/*
 * Function0 that returns the Fragment passed to its constructor on every invoke, which lets a
 * fragment be handed on as a supplier.
 */
package gm.passion.app.ui.main.home;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0<Fragment> {

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final Fragment fragment;
}
