/*
 * Zero-argument Kotlin function that returns the fragment it was built with. MyProfileFragment
 * passes it as the owner producer for its view-model store.
 */
package gm.passion.app.ui.main.profile;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0<Fragment> {

    public final Fragment fragment;

    @Override
    public Fragment invoke() {
        return this.fragment;
    }

    public FragmentProvider(Fragment fragment2) {
        super(0);
        this.fragment = fragment2;
    }
}
