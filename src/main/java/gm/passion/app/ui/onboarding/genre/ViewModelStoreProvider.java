/*
 * Turns an owner-producing function into the owner's ViewModelStore. The owner is resolved on each
 * invoke, not at construction, so the fragment only has to be ready when the view model is first
 * read.
 */
package gm.passion.app.ui.onboarding.genre;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

    public ViewModelStoreProvider(Function0 provider) {
        super(0);
        this.provider = provider;
    }

    public final Function0 provider;

    @Override
    public Object invoke() {
        // The cast requires provider to return a ViewModelStoreOwner. A fragment qualifies; any
        // other type throws ClassCastException.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.provider.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
