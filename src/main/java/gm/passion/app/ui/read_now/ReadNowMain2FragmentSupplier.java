/*
 * Returns the fixed fragment passed to its constructor on every invoke.
 * ReadNowMain2ViewModelStoreSupplier calls it to reach the ViewModelStore that scopes
 * ReadNowMain2ViewModel to that fragment.
 */
package gm.passion.app.ui.read_now;

import androidx.fragment.app.Fragment;

import functions.Function0;

import internal.Lambda;

public final class ReadNowMain2FragmentSupplier
          extends Lambda
          implements Function0 {
    // region Members
    public final Fragment fragment;
    // endregion

    // region Overrides Methods
    /**
     * {@inheritDoc}
     * */
    @Override
    public Object invoke() {
        return this.fragment;
    }
    // endregion

    // region Constructor
    public ReadNowMain2FragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    // endregion
}
