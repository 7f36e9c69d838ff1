/*
 * Returns the captured fragment on every invoke. InputNameFragment passes it to
 * InputViewModelStoreProvider to scope its view model.
 */
package gm.passion.app.ui.onboarding.name;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InputFragmentProvider extends Lambda implements Function0 {

    public InputFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final Fragment fragment;

    @Override
    public Object invoke() {
        return this.fragment;
    }
}
