/*
 * Turns a function that yields a w0_2 into one that returns that object's j() result as a v0_2,
 * calling the wrapped provider on each invoke.
 */
package gm.passion.app.ui.exit;

import androidx.lifecycle.v0_2;
import androidx.lifecycle.w0_2;

import functions.NoArgFunction;

import runtime.LambdaBase;

public final class ViewModelStoreProvider extends LambdaBase implements NoArgFunction {
    public final NoArgFunction provider;

    @Override
    public Object invoke() {
        v0_2 viewModelStore = ((w0_2) provider.invoke()).j();
        return viewModelStore;
    }

    public ViewModelStoreProvider(NoArgFunction provider) {
        super(0);
        this.provider = provider;
    }
}
