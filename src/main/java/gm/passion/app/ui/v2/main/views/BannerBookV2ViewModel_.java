/*
 * Describes one full-width BannerBookV2View row in an Epoxy list. Three strings and a click
 * listener are set through chainable setters, pushed to the view in bind, and compared in equals
 * and hashCode so that Epoxy can diff models. Each setter calls onMutation. addTo, handlePreBind
 * and handlePostBind hook into Epoxy's debug validation, which checks that the model is not
 * changed after it is added. The view is built in code, not from a layout resource.
 */
package gm.passion.app.ui.v2.main.views;

import android.view.View;
import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public final class BannerBookV2ViewModel_ extends EpoxyModel<BannerBookV2View> implements GeneratedModel<BannerBookV2View> {
  public String image_String = null;

  public String bannerTitle_String = null;

  public String bannerInfo_String = null;

  /**
   * Compared only as null versus non-null in equals, hashCode and the partial bind, never by which
   * listener it is.
   */
  public View.OnClickListener callback_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state for Epoxy's debug validation after the normal add.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final BannerBookV2View object, final int position) {
    // Fails if the state now differs from what was recorded on add, catching changes made between
    // adding and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public BannerBookV2View buildView(ViewGroup parent) {
    BannerBookV2View v = new BannerBookV2View(parent.getContext());
    // Fills the parent's width and wraps its content's height; margin params let the parent apply
    // margins.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(final BannerBookV2View object) {
    super.bind(object);
    object.setImage(image_String);
    object.setBannerTitle(bannerTitle_String);
    object.setBannerInfo(bannerInfo_String);
    object.setCallback(callback_OnClickListener);
  }

  @Override
  public void bind(final BannerBookV2View object, EpoxyModel previouslyBoundModel) {
    // A previous model of any other class gets a full bind instead of a field-by-field comparison.
    if (!(previouslyBoundModel instanceof BannerBookV2ViewModel_)) {
      bind(object);
      return;
    }
    BannerBookV2ViewModel_ that = (BannerBookV2ViewModel_) previouslyBoundModel;
    super.bind(object);
    // Only fields that differ from the previously bound model are pushed, which spares the view
    // redundant setter calls.
    if (image_String != null ? !image_String.equals(that.image_String) : that.image_String != null) {
      object.setImage(image_String);
    }
    if (bannerTitle_String != null ? !bannerTitle_String.equals(that.bannerTitle_String) : that.bannerTitle_String != null) {
      object.setBannerTitle(bannerTitle_String);
    }
    if (bannerInfo_String != null ? !bannerInfo_String.equals(that.bannerInfo_String) : that.bannerInfo_String != null) {
      object.setBannerInfo(bannerInfo_String);
    }
    // Listeners are compared by nullness only: with old listener A and new listener B, both
    // non-null, this call is skipped and the view keeps A.
    if ((callback_OnClickListener == null) != (that.callback_OnClickListener == null)) {
      object.setCallback(callback_OnClickListener);
    }
  }

  @Override
  public void handlePostBind(final BannerBookV2View object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(BannerBookV2View object) {
    super.unbind(object);
    // Hands null to the view on unbind, dropping this model's listener from it.
    object.setCallback(null);
  }

  public BannerBookV2ViewModel_ image(String image) {
    // Runs Epoxy's mutation check before the write, so changing a model that is already added to a
    // controller can be caught while validation is on.
    onMutation();
    this.image_String = image;
    return this;
  }

  public BannerBookV2ViewModel_ bannerTitle(String bannerTitle) {
    onMutation();
    this.bannerTitle_String = bannerTitle;
    return this;
  }

  public BannerBookV2ViewModel_ bannerInfo(String bannerInfo) {
    onMutation();
    this.bannerInfo_String = bannerInfo;
    return this;
  }

  public BannerBookV2ViewModel_ callback(View.OnClickListener callback) {
    onMutation();
    this.callback_OnClickListener = callback;
    return this;
  }

  @Override
  public BannerBookV2ViewModel_ id(long id) {
    // Each id overload forwards to EpoxyModel and returns this class, so chains keep access to the
    // typed setters.
    super.id(id);
    return this;
  }

  @Override
  public BannerBookV2ViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BannerBookV2ViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BannerBookV2ViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public BannerBookV2ViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public BannerBookV2ViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BannerBookV2ViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getDefaultLayout() {
    // Always throws, because buildView creates the view in code and there is no layout resource to
    // return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the whole row; in a 3-span grid it returns 3 for every position.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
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
    // Two models that differ only in which non-null listener they hold are equal, so Epoxy's diff
    // treats them as unchanged.
    if ((callback_OnClickListener == null) != (that.callback_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Uses the 31-multiplier pattern; with all strings null and no listener, the result is 31^4
    // (923521) times the base hash, with silent int overflow.
    result = 31 * result + (image_String != null ? image_String.hashCode() : 0);
    result = 31 * result + (bannerTitle_String != null ? bannerTitle_String.hashCode() : 0);
    result = 31 * result + (bannerInfo_String != null ? bannerInfo_String.hashCode() : 0);
    // Adds 1 for a set listener and 0 otherwise, mirroring the nullness test in equals.
    result = 31 * result + (callback_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Appends the base model's own text after the four field values.
    return "BannerBookV2ViewModel_{" + "image_String=" + image_String + ", " + "bannerTitle_String=" + bannerTitle_String + ", " + "bannerInfo_String=" + bannerInfo_String + ", " + "callback_OnClickListener=" + callback_OnClickListener + "}" + super.toString();
  }
}
