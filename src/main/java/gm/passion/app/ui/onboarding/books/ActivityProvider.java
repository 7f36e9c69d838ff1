/*
 * Returns the fragment it was built with on every call, so ReadNow2Fragment's view model store is
 * that fragment's own.
 */
package gm.passion.app.ui.onboarding.books;

import androidx.fragment.app.Fragment;

import functions.Function0;

import lambdas.Lambda;

public final class ActivityProvider extends Lambda implements Function0 {
    public final Fragment val$fragment;

    public ActivityProvider(Fragment fragment) {
        super(0);
        this.val$fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.val$fragment;
    }
}
