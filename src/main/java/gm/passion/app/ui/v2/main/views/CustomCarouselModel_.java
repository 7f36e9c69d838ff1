package gm.passion.app.ui.v2.main.views;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.Carousel$Padding;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;
import java.util.List;

public final class CustomCarouselModel_ extends EpoxyModel<CustomCarousel> implements GeneratedModel<CustomCarousel> {
  // Bits: 1 numViewsToShowOnScreen, 2 initialPrefetchItemCount, 3 paddingRes, 4 paddingDp, 5 padding, 6 models.
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(7);

  public List models_List;

  public float numViewsToShowOnScreen_Float = 0f;

  public int paddingDp_Int = -1;

  public Carousel$Padding padding_Padding = null;

  @Override
  public final void addTo(EpoxyController controller) {
    controller.addInternal(this);
    addWithDebugValidation(controller);
    // Bit 6 is set only by setModels. The check runs after addInternal, so the model is already in
    // the controller when it throws.
    if (!assignedAttributes_epoxyGeneratedModel.get(6)) {
      throw new IllegalStateException("A value is required for setModels");
    }
  }

  @Override
  public final EpoxyModel<CustomCarousel> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final View buildView(ViewGroup parent) {
    CustomCarousel v = new CustomCarousel(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public final void bind(CustomCarousel object) {
    // The first assigned option wins: resource, then dp, then Padding. With none assigned, the
    // default -1 dp is applied. The resource branch always passes 0.
    if (assignedAttributes_epoxyGeneratedModel.get(3)) {
      object.setPaddingRes(0);
    }
    else if (assignedAttributes_epoxyGeneratedModel.get(4)) {
      object.setPaddingDp(paddingDp_Int);
    }
    else if (assignedAttributes_epoxyGeneratedModel.get(5)) {
      object.setPadding(padding_Padding);
    }
    else {
      object.setPaddingDp(paddingDp_Int);
    }
    // Fixed size is always off, because the carousel's height follows its items.
    object.setHasFixedSize(false);
    // A views-on-screen count takes precedence over the prefetch count, which is always 0. With
    // neither assigned, the default 0f is applied.
    if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    }
    else if (assignedAttributes_epoxyGeneratedModel.get(2)) {
      object.setInitialPrefetchItemCount(0);
    }
    else {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    }
    object.setModels(models_List);
  }

  @Override
  public final void bind(EpoxyModel previousModel, CustomCarousel object) {
    if (!(previousModel instanceof CustomCarouselModel_)) {
      bind(object);
      return;
    }
    CustomCarouselModel_ that = (CustomCarouselModel_) previousModel;
    // The partial bind follows the same order as the full bind, but calls a setter only when its
    // value changed.
    if (assignedAttributes_epoxyGeneratedModel.get(3)) {
      // A padding resource is only applied on a full bind.
    }
    else if (assignedAttributes_epoxyGeneratedModel.get(4)) {
      if (paddingDp_Int != that.paddingDp_Int) {
        object.setPaddingDp(paddingDp_Int);
      }
    }
    else if (assignedAttributes_epoxyGeneratedModel.get(5)) {
      // A Padding object is compared only if the previous model also set one; otherwise it is
      // applied unconditionally.
      if (that.assignedAttributes_epoxyGeneratedModel.get(5)) {
        if (padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null) {
          object.setPadding(padding_Padding);
        }
      } else {
        object.setPadding(padding_Padding);
      }
    }
    else if (that.assignedAttributes_epoxyGeneratedModel.get(3)
    || that.assignedAttributes_epoxyGeneratedModel.get(4)
    || that.assignedAttributes_epoxyGeneratedModel.get(5)) {
      // The previous model used another padding option and this one uses none, so the default dp
      // value is reapplied to replace it.
      object.setPaddingDp(paddingDp_Int);
    }
    if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      // Float.compare treats two NaN values as equal and tells 0.0f apart from -0.0f.
      if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) {
        object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
      }
    }
    else if (assignedAttributes_epoxyGeneratedModel.get(2)) {
      // The prefetch count is only applied on a full bind.
    }
    else if (that.assignedAttributes_epoxyGeneratedModel.get(1)
    || that.assignedAttributes_epoxyGeneratedModel.get(2)) {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    }
    // Lists are compared with equals, so a new list holding equal models does not reset the
    // carousel's models.
    if (models_List != null ? !models_List.equals(that.models_List) : that.models_List != null) {
      object.setModels(models_List);
    }
  }

  @Override
  public final void unbind(CustomCarousel object) {
    object.clear();
  }

  @Override
  public final void handlePreBind(CustomCarousel object, int position) {
    validateStateHasNotChangedSinceAdded(position,
        "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public final void handlePostBind(int position, CustomCarousel object) {
    validateStateHasNotChangedSinceAdded(position, "The model was changed during the bind call.");
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof CustomCarouselModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CustomCarouselModel_ that = (CustomCarouselModel_) o;
    // The assigned-attribute bits are ignored. Two models with matching values are equal even if
    // they set different options.
    if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) {
      return false;
    }
    if (paddingDp_Int != that.paddingDp_Int) {
      return false;
    }
    if (padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null) {
      return false;
    }
    if (models_List != null ? !models_List.equals(that.models_List) : that.models_List != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 887503681 is 31^6 and 29791 is 31^3, standing in for the factor of 31 skipped for each
    // unstored field.
    int result = super.hashCode() * 887503681;
    // +0.0f hashes to 0, while -0.0f hashes to its bit pattern, matching Float.compare in equals.
    result = result + (numViewsToShowOnScreen_Float != +0.0f ? Float.floatToIntBits(numViewsToShowOnScreen_Float) : 0);
    result = 29791 * result + paddingDp_Int;
    result = 31 * result + (padding_Padding != null ? padding_Padding.hashCode() : 0);
    result = 31 * result + (models_List != null ? models_List.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "CustomCarouselModel_{"
        + "hasFixedSize_Boolean=" + false
         + ", "
        + "numViewsToShowOnScreen_Float=" + numViewsToShowOnScreen_Float
         + ", "
        + "initialPrefetchItemCount_Int=" + 0
         + ", "
        + "paddingRes_Int=" + 0
         + ", "
        + "paddingDp_Int=" + paddingDp_Int
         + ", "
        + "padding_Padding=" + padding_Padding
         + ", "
        + "models_List=" + models_List
        + "}"
        + super.toString();
  }

  @Override
  public final int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final int getSpanSize(int totalSpanCount) {
    return totalSpanCount;
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  @Override
  public final boolean shouldSaveViewState() {
    // Epoxy saves and restores this view's state, such as the carousel's scroll position, when it
    // is recycled.
    return true;
  }
}
