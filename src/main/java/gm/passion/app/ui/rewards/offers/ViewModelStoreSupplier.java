/*
 * Asks a wrapped supplier for a ViewModelStoreOwner and returns its store, checked non-null. A
 * supplier returning anything else fails the cast with ClassCastException.
 */
package gm.passion.app.ui.rewards.offers;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import intrinsics.Intrinsics;

import functions.ZeroArgFunction;

import lambdas.LambdaBase;

public final class ViewModelStoreSupplier extends LambdaBase implements ZeroArgFunction {
  public final ZeroArgFunction $supplier;

  public ViewModelStoreSupplier(ZeroArgFunction $supplier) {
    super(0);
    this.$supplier = $supplier;
  }

  @Override
  public Object invoke() {
    ViewModelStore store = ((ViewModelStoreOwner) this.$supplier.invoke()).getViewModelStore();
    Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
    return store;
  }
}
