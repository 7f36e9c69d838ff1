/*
 * Keeps the root LinearLayout and a single TextView, tvBenefit3, of a benefits layout, and returns
 * the root through getRoot.
 */
package gm.passion.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutThreeSubBenefitsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvBenefit3;

  public LayoutThreeSubBenefitsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBenefit3, int layoutVariant) {
    this.rootView = rootView;
    this.tvBenefit3 = tvBenefit3;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
