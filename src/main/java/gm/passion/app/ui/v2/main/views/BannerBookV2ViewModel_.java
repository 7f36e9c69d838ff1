package gm.passion.app.ui.v2.main.views;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Builds BannerBookV2View in code. All four fields start null and reach the view unchanged.
 */
public final class BannerBookV2ViewModel_ extends EpoxyModel<BannerBookV2View> implements GeneratedModel<BannerBookV2View> {
  public String image_String = null;

  public String bannerTitle_String = null;

  public String bannerInfo_String = null;

  public View.OnClickListener callback_OnClickListener = null;

  @Override
  public final void addTo(EpoxyController controller) {
    controller.addInternal(this);
    addWithDebugValidation(controller);
  }

  @Override
  public final EpoxyModel<BannerBookV2View> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final View buildView(ViewGroup parent) {
    BannerBookV2View v = new BannerBookV2View(parent.getContext());
    // Fills the parent's width and sizes its height to the content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public final void bind(BannerBookV2View object) {
    object.setCallback(callback_OnClickListener);
    object.setBannerInfo(bannerInfo_String);
    object.setBannerTitle(bannerTitle_String);
    object.setImage(image_String);
  }

  @Override
  public final void bind(EpoxyModel previousModel, BannerBookV2View object) {
    if (!(previousModel instanceof BannerBookV2ViewModel_)) {
      bind(object);
      return;
    }
    BannerBookV2ViewModel_ that = (BannerBookV2ViewModel_) previousModel;
    // Only push the values that changed since the previous model.
    if ((callback_OnClickListener == null) != (that.callback_OnClickListener == null)) {
      object.setCallback(callback_OnClickListener);
    }
    // Null-safe comparison: the setter runs when the values differ, including a change between
    // null and non-null.
    if (bannerInfo_String != null ? !bannerInfo_String.equals(that.bannerInfo_String) : that.bannerInfo_String != null) {
      object.setBannerInfo(bannerInfo_String);
    }
    if (bannerTitle_String != null ? !bannerTitle_String.equals(that.bannerTitle_String) : that.bannerTitle_String != null) {
      object.setBannerTitle(bannerTitle_String);
    }
    if (image_String != null ? !image_String.equals(that.image_String) : that.image_String != null) {
      object.setImage(image_String);
    }
  }

  @Override
  public final void unbind(BannerBookV2View object) {
    // Only the callback is cleared. Text and image stay on the recycled view until the next bind
    // sets them.
    object.setCallback(null);
  }

  @Override
  public final void handlePreBind(BannerBookV2View object, int position) {
    // The model must not be changed once added. It is checked both before and after binding.
    validateStateHasNotChangedSinceAdded(position,
        "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public final void handlePostBind(int position, BannerBookV2View object) {
    validateStateHasNotChangedSinceAdded(position, "The model was changed during the bind call.");
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof BannerBookV2ViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BannerBookV2ViewModel_ that = (BannerBookV2ViewModel_) o;
    if (image_String != null ? !image_String.equals(that.image_String) : that.image_String != null) {
      return false;
    }
    if (bannerTitle_String != null ? !bannerTitle_String.equals(that.bannerTitle_String) : that.bannerTitle_String != null) {
      return false;
    }
    if (bannerInfo_String != null ? !bannerInfo_String.equals(that.bannerInfo_String) : that.bannerInfo_String != null) {
      return false;
    }
    // Listener identity is ignored here, matching the nullness-only check in the partial bind.
    if ((callback_OnClickListener == null) != (that.callback_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 923521 is 31^4, the usual factor of 31 applied once for each of the four fields.
    int result = super.hashCode() * 923521;
    result = 31 * result + (image_String != null ? image_String.hashCode() : 0);
    result = 31 * result + (bannerTitle_String != null ? bannerTitle_String.hashCode() : 0);
    result = 31 * result + (bannerInfo_String != null ? bannerInfo_String.hashCode() : 0);
    // The listener adds 1 or 0, so hashing stays consistent with equals.
    result = 31 * result + (callback_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "BannerBookV2ViewModel_{"
        + "image_String=" + image_String
         + ", "
        + "bannerTitle_String=" + bannerTitle_String
         + ", "
        + "bannerInfo_String=" + bannerInfo_String
         + ", "
        + "callback_OnClickListener=" + callback_OnClickListener
        + "}"
        + super.toString();
  }

  @Override
  public final int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final int getSpanSize(int totalSpanCount) {
    // Always spans the full row of a grid.
    return totalSpanCount;
  }

  @Override
  public final int getViewType() {
    return 0;
  }
}
