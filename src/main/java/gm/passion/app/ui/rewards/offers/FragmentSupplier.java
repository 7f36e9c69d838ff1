/*
 * Zero-argument function returning the fragment it was built with, so the offers list's view model
 * delegate can reach that fragment's store.
 */
package gm.passion.app.ui.rewards.offers;

import androidx.fragment.app.Fragment;

import lambdas.LambdaBase;

import functions.ZeroArgFunction;

public final class FragmentSupplier extends LambdaBase implements ZeroArgFunction {
  public final Fragment $fragment;

  public FragmentSupplier(Fragment $fragment) {
    super(0);
    this.$fragment = $fragment;
  }

  @Override
  public Object invoke() {
    return this.$fragment;
  }
}
