/*
 * Lazily yields a ViewModelStore by asking the wrapped provider for its owner; ReadNow2Fragment
 * uses it to resolve its view model.
 */
package gm.passion.app.ui.onboarding.books;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import intrinsics.Intrinsics;

import functions.Function0;

import lambdas.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 val$provider;

    public ViewModelStoreProvider(Function0 function0) {
        super(0);
        this.val$provider = function0;
    }

    @Override
    public Object invoke() {
        // The provider's result is cast to ViewModelStoreOwner, so it must return one; a null
        // store fails the not-null check.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.val$provider.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
